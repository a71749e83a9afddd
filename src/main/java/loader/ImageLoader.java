/*
 * Shows the progress bar at once on the calling thread, which must therefore be the UI thread. It
 * then starts a new thread for each call to decode the asset, and posts back to the UI thread to
 * set the bitmap and hide the bar.
 */
package loader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.InputStream;

/**
 * Loads a figure into its view on a background thread, from the app's assets (the content's image
 * links are asset paths), while the progress bar shows.
 */
public final class ImageLoader {

    public void loadImage(Activity activity, String link, ImageView imageView, ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        new Thread(() -> {
            Bitmap bitmap = null;
            if (link != null) {
                try (InputStream in = activity.getAssets().open(link)) {
                    // decodeStream returns null for data it cannot decode, which leaves the view
                    // unchanged; try-with-resources closes the stream in every case.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                    // No such asset: the view stays empty.
                }
            }
            Bitmap loaded = bitmap;
            activity.runOnUiThread(() -> {
                if (loaded != null) imageView.setImageBitmap(loaded);
                // Runs whether or not a bitmap loaded, so the bar is hidden either way.
                progressBar.setVisibility(View.GONE);
            });
        }).start();
    }
}
