/*
 * Names view ids: three as literal integers and two copied from R.id fields. wheelItemViewId is
 * set on each label that AlphabetWheelAdapter creates.
 */
package app.ui;

public final class ViewIds {
    public static final int titleViewId = 2131296273;
    public static final int contentViewId = 2131296372;
    public static final int wheelItemViewId = 2131296760;
    public static final int WordWheelRecyclerView = R.id.word_wheel_recycler_view;
    public static final int alphabetWheelRecyclerView = R.id.alphabet_wheel_recycler_view;
}
