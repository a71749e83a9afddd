/*
 * Collects R view ids as public static constants, covering the article list and its rows along
 * with further ids named for the content screen and for bullet pages with previous and next
 * buttons. Each field simply holds the R value it names, so a view id renamed in a layout must be
 * renamed here too, or this class stops compiling.
 */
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
    public static final int contentContainer = R.id.content_container;
    public static final int heroImage = R.id.hero_image;
    public static final int backButton = R.id.back_button;
    public static final int bulletTitle = R.id.bullet_title;
    public static final int maxText = R.id.max_text;
    public static final int bulletInfo = R.id.bullet_info;
    public static final int bulletIndicator = R.id.bullet_indicator;
    public static final int previousButton = R.id.previous_button;
    public static final int nextButton = R.id.next_button;
}
