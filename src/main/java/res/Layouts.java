package res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the article list.
 */
public final class Layouts {
    public static final int articlesListFragment = R.layout.fragment_articles_list;
    public static final int articleItem = R.layout.article_item;
}
