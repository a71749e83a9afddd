/*
 * Extension functions on MainActivity that register and unregister its miscHelper broadcast
 * receiver with the actions from buildIntentFilter. Right after registering, the intents held by
 * welcomeViewModel are passed one by one to dispatchIntent.
 */
package com.garvirio.nurseguide.ui.main

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.garvirio.nurseguide.ui.misc.buildIntentFilter
import com.garvirio.nurseguide.ui.misc.dispatchIntent

import kotlinx.coroutines.launch

fun MainActivity.registerIntentReceiver() {
    // RECEIVER_NOT_EXPORTED lets the receiver get broadcasts only from this app.
    ContextCompat.registerReceiver(
        this,
        miscHelper,
        buildIntentFilter(),
        ContextCompat.RECEIVER_NOT_EXPORTED
    )

    // Dispatch intents after registering the receiver
    lifecycleScope.launch {
        // welcomeViewModel!! throws if the view model is null at registration. The loop runs in
        // lifecycleScope, so it is cancelled when the activity is destroyed.
        for (intent in welcomeViewModel!!.getIntents()) {
            dispatchIntent(intent)
        }
    }
}

fun MainActivity.unregisterIntentReceiver() {
    unregisterReceiver(miscHelper)
}
