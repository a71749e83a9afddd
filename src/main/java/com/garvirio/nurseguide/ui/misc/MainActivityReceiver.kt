/*
 * BroadcastReceiver that forwards each received intent to its MainActivity's handleReceivedIntent,
 * which queues it. The context argument is unused.
 */
package com.garvirio.nurseguide.ui.misc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.garvirio.nurseguide.ui.main.MainActivity

class MainActivityReceiver(private val mainActivity: MainActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        mainActivity.handleReceivedIntent(mainActivity, intent)
    }

}
