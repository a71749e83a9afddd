// Stand-in for the YouTube Android Player API (a jar that is not on the registries): the base
// activity of the player screens.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty body, so it does nothing for the player views it holds, unlike the library's activity,
 * which drives their lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}
