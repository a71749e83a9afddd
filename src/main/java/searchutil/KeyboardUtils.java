/*
 * One shared instance shows or hides the soft keyboard for a given view through the input method
 * service.
 */
package searchutil;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard for the search field.
 */
public final class KeyboardUtils {
    private static final KeyboardUtils INSTANCE = new KeyboardUtils();

    public static KeyboardUtils getInstance() {
        return INSTANCE;
    }

    public void hideKeyboard(Context context, View view) {
        // With no context there is no input method service to ask, so hiding is skipped.
        if (context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(View view, Context context) {
        // The view takes focus first, because the input method shows the keyboard only for the
        // focused view. Unlike hideKeyboard, the context here must not be null.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
