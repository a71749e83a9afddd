/*
 * Aliases every R.id the lab-values module looks up under the names its code uses, so the module
 * compiles without the app's R package. The snake-case fields keep the resource's own name. The
 * camel-case fields from container onward serve the rows and detail views.
 */
package app.labs;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the lab-values screens, their rows and the reference dialog.
 */
public final class ResourceIds {
    /**
     * Ids such as toolbar, alphabet_wheel and container hold the same values the glossary and
     * assessment aliases use. An id only needs to be unique within one inflated layout, so sharing
     * is harmless.
     */
    public static final int toolbar = R.id.toolbar;
    /**
     * switcher_button is also a layout name in LabValuesLayoutRes; a view id and a layout are
     * separate resource types with separate values.
     */
    public static final int switcher_button = R.id.switcher_button;
    public static final int checklist_container = R.id.checklist_container;
    public static final int alphabet_wheel = R.id.alphabet_wheel;
    public static final int alphabet_recycler_view = R.id.alphabet_recycler_view;
    public static final int category_recycler_view = R.id.category_recycler_view;
    public static final int no_results_layout = R.id.no_results_layout;
    public static final int header_title = R.id.header_title;
    public static final int first_btn = R.id.first_btn;
    public static final int second_btn = R.id.second_btn;
    public static final int first_text = R.id.first_text;
    public static final int second_text = R.id.second_text;
    /**
     * These fields down to close_button are the views of the reference dialog; they are found in
     * the view inflated from lab_value_reference, not in the screen layout.
     */
    public static final int reference_image = R.id.reference_image;
    public static final int reference_text = R.id.reference_text;
    public static final int reference_link = R.id.reference_link;
    public static final int reference_title = R.id.reference_title;
    public static final int close_button = R.id.close_button;
    public static final int container = R.id.container;
    public static final int headerText = R.id.header_text;
    public static final int itemList = R.id.item_list;
    public static final int primaryList = R.id.primary_list;
    public static final int secondaryList = R.id.secondary_list;
    public static final int childTitleText = R.id.child_title_text;
    public static final int titleText = R.id.title_text;
    public static final int image = R.id.image;
    public static final int icon = R.id.icon;
    public static final int detailContainer = R.id.detail_container;
    public static final int relativeContainer = R.id.relative_container;
    public static final int detailList = R.id.detail_list;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int detailText = R.id.detail_text;
    public static final int bottomContainer = R.id.bottom_container;
    public static final int priceText = R.id.price_text;
    public static final int statusText = R.id.status_text;
    public static final int summaryContainer = R.id.summary_container;
    public static final int summaryTitleText = R.id.summary_title_text;
    public static final int summarySubtitleText = R.id.summary_subtitle_text;
    public static final int dateText = R.id.date_text;
    public static final int timeText = R.id.time_text;
    public static final int valueText = R.id.value_text;
}
