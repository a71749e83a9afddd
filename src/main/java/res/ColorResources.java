/*
 * Exposes one R colour id as a constant; the private constructor stops instantiation.
 */
package res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Colours of the personalisation forms.
 */
public final class ColorResources {
    /** A disabled button. */
    public static final int FADE = R.color.color_disabled_btn;

    private ColorResources() {
    }
}
