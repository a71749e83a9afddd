/*
 * Exposes four R layout ids as constants: the article list screen and its row, the article content
 * screen and a bullet page.
 */
package res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the article list.
 */
public final class Layouts {
    public static final int articlesListFragment = R.layout.fragment_articles_list;
    public static final int articleItem = R.layout.article_item;
    public static final int articleContentFragment = R.layout.fragment_article_content;
    public static final int bulletItemFragment = R.layout.fragment_bullet_item;
}
