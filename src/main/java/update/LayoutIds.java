/*
 * Layout ID that CFUManager.buildDialog passes to setContentView.
 */
package update;

public final class LayoutIds {
    public static final int dialogLayout = 0x7f0c00b3;
}
