/*
 * Aliases the R.id values the glossary module looks up, so its code names them without the app's R
 * package. Ids such as toolbar and recycler_view are shared with other modules' alias classes and
 * resolve to the same value.
 */
package app.glossary.res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the glossary screen (slideUpId), its rows (fadeOutId) and entry texts (fadeInId).
 */
public final class ResId {
    public static final int toolbar = R.id.toolbar;
    public static final int alphabetWheel = R.id.alphabet_wheel;
    public static final int recyclerView = R.id.recycler_view;
    public static final int progressBar = R.id.progress_bar;
    public static final int textGlossaryNoResult = R.id.text_glossary_no_result;
    public static final int txtDictionaryEntries = R.id.txt_dictionary_entries;
    public static final int labelText = R.id.label_text;
    public static final int titleText = R.id.title_text;
    public static final int card = R.id.card;
    public static final int contentLayout = R.id.content_layout;
    public static final int divider = R.id.divider;
    public static final int textContentItem = R.id.text_content_item;
}
