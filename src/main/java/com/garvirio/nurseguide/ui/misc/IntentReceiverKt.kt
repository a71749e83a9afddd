/*
 * Queues a received intent into welcomeViewModel's intents from a coroutine. If the view model is
 * null, the intent is dropped.
 */
package com.garvirio.nurseguide.ui.misc

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.garvirio.nurseguide.ui.main.MainActivity

import kotlinx.coroutines.launch

fun MainActivity.handleReceivedIntent(mainActivity: MainActivity, intent: Intent) {
    lifecycleScope.launch {
        mainActivity.welcomeViewModel?.getIntents()?.send(intent)
    }
}
