/*
 * View IDs that CFUManager.buildDialog looks up in the dialog for its title, text and buttons.
 */
package update;

public final class ViewIds {
    public static final int descriptionText = 0x7f0900c7;
    public static final int cancelButton = 0x7f0900c9;
    public static final int acceptButton = 0x7f0900ca;
    public static final int titleText = 0x7f0900cb;
}
