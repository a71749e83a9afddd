/*
 * Holds one process-wide static flag that any class may read or set; it starts true.
 */
package pushstate;

/**
 * Whether a push dialog may be shown: false while PushHelper has one on screen.
 */
public final class PushDialogState {

    public static boolean canShowDialog = true;

    private PushDialogState() {
    }
}
