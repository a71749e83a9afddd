package app.data;

/**
 * Compiled resource ids.
 */
public final class StringIds {

    /**
     * Resource ids must match the compiled resource table to resolve.
     */
    public static final int first = 2131820999;
    public static final int second = 2131821000;
    public static final int third = 2131821078;
    public static final int fourth = 2131821080;
    /** The checklist wheel's browse label, by content type. */
    public static final int browseChecklistDefault = third;
    public static final int browseChecklistType2 = fourth;
}
