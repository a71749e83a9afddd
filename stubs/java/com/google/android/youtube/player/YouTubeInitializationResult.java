// Stand-in for the YouTube Android Player API (a jar that is not on the registries): only the
// members the app calls.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    /** A dialog that tells the user the YouTube service is needed. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        // Ignores requestCode and offers no step to install or update the service, unlike the
        // library's dialog.
        return new AlertDialog.Builder(activity).setMessage("YouTube service missing").create();
    }
}
