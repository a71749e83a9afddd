/*
 * Routes broadcasts received by MainActivity. buildIntentFilter lists four actions, and
 * dispatchIntent maps each to a result: a login screen launch, a wheel-scroll analytics event, or
 * the favorite bottom dialog opened through the main_frag navigation controller. The action
 * strings in the filter and in the when branches must match exactly, or a broadcast is either
 * never received or received and ignored.
 */
package com.garvirio.nurseguide.ui.misc

import android.content.Intent
import android.content.IntentFilter

import androidx.navigation.Navigation

import com.elsevier.education.NurseGuideApp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.nurseguide.ui.authentification.LoginSignUpActivity
import com.garvirio.nurseguide.ui.main.MainActivity

import analytics.AnalyticsDispatcher

/**
 * The intent's extras become the destination's arguments. If the intent has no extras, null is
 * passed.
 */
fun MainActivity.showChecklistFavorite(intent: Intent) {
    val favorite = Navigation.findNavController(this, R.id.main_frag)
    favorite.navigate(
        R.id.favoriteBottomDialogFragment,
        intent.extras
    )
}

fun MainActivity.showNestedFavorite(intent: Intent) {
    Navigation.findNavController(this, R.id.main_frag).navigate(
        R.id.favoriteBottomDialogFragment, intent.extras
    )
}

/**
 * Only broadcasts with one of these actions reach the receiver.
 */
fun buildIntentFilter(): IntentFilter {
    return IntentFilter().apply {
        addAction("com.garvirio.core.ACTION_AUTHENTICATE")
        addAction("com.garvirio.checkList.ACTION_ADD_FAVORITE")
        addAction("com.garvirio.nestedList.ACTION_ADD_FAVORITE")
        addAction("com.wheel.WHEEL_SCROLL")
    }
}

/**
 * Any other action, including a null one, matches no branch and is ignored.
 */
fun MainActivity.dispatchIntent(intent: Intent) {
    when (intent.action) {
        "com.garvirio.core.ACTION_AUTHENTICATE" -> {
            val i = Intent(
                applicationContext, LoginSignUpActivity::class.java
            )
            i.putExtra("from_welcome_screen", true)
            // The login activity is started in a new task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        }
        "com.wheel.WHEEL_SCROLL" -> {
            trackWheelScroll(intent)
        }
        "com.garvirio.checkList.ACTION_ADD_FAVORITE" -> {
            showChecklistFavorite(intent)
        }
        "com.garvirio.nestedList.ACTION_ADD_FAVORITE" -> {
            showNestedFavorite(intent)
        }
    }
}

/**
 * A missing extra yields null, and that null is passed to logEvent as the category or action.
 */
fun MainActivity.trackWheelScroll(intent: Intent) {
    val category = intent.getStringExtra("browse_checklist")
    val action = intent.getStringExtra("character")
    AnalyticsDispatcher.getInstance().logEvent(
        FirebaseAnalytics
            .getInstance(this),
        resources
            .getString(R.string.txt_events_wheel_category_checklist),
        category, action
    )

}
