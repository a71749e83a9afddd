package res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the article list (fragment_articles_list) and its rows (article_item).
 */
public final class Ids {
    public static final int toolbar = R.id.toolbar;
    public static final int articlesList = R.id.articles_list;
    public static final int articleTitle = R.id.article_title;
    public static final int articleSubtitle = R.id.article_subtitle;
    public static final int articleImage = R.id.article_image;
    public static final int secondaryImage = R.id.secondary_image;
    public static final int articleContainer = R.id.article_container;
    public static final int footer = R.id.footer;
    public static final int newIndicator = R.id.new_indicator;
}
