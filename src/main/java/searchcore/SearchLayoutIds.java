/*
 * Names the search screen's layout resource outside the generated R class.
 */
package searchcore;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the search screen.
 */
public final class SearchLayoutIds {
    public static final int FRAGMENT_SEARCH = R.layout.fragment_search;
}
