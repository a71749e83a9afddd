/*
 * Collects the view ids the search screen and its rows look up, under short constant names, so
 * that its code refers to them in one place.
 */
package searchcore;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the search screen and its rows.
 */
public final class SearchResourceIds {
    /**
     * Each constant takes its value from the generated R class, so a renamed view id must be
     * renamed here as well.
     */
    public static final int RESULTS_LIST = R.id.search_results_list;
    public static final int RECENT_LIST = R.id.search_recent_list;
    public static final int RECENT_CONTENT = R.id.search_recent_content;
    public static final int RECENT_EMPTY = R.id.search_recent_empty;
    public static final int NO_RESULTS = R.id.search_no_results;
    public static final int SEARCH_INPUT = R.id.search_input;
    public static final int CLEAR_BUTTON = R.id.search_clear;
    public static final int RECENT_DELETE = R.id.search_recent_delete;
}
