/*
 * Started, unbindable service that, when the user removes the app's task, deletes the stored
 * metadata preference entry and then stops itself.
 */
package app.personalization2

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log

class ClearFromRecentService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("ClearFromRecentService", "Service Started")
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val sharedPreferences = getSharedPreferences("personalization Preference", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.remove("metadata shared preference")
        // apply writes asynchronously, so stopSelf need not wait for disk.
        editor.apply()
        stopSelf()
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.d("ClearFromRecentService", "Service Destroyed")
    }
}
