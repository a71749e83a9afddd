/*
 * Collects the R.id values the personalisation views look up, grouped by id prefix. Each constant
 * only copies its R.id value, so removing an id from the layouts breaks compilation here first.
 */
package app.res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the personalisation layouts (fragment_optin, fragment_personalization,
 * fragment_personalization_content, fragment_register1, personalization_item, personalization_step).
 */
public final class ViewIds {
  /**
   * Chapter row ids: its icon, title, subtitle, tertiary text and check box, and the container
   * with its inner layout.
   */
  public static final int ICON = R.id.icon;
  public static final int CHAPTER_SUBTITLE = R.id.chapter_subtitle;
  public static final int CHAPTER_CONTAINER_LAYOUT = R.id.chapter_container_layout;
  public static final int CHAPTER_CHECK_BOX = R.id.chapter_check_box;
  public static final int CHAPTER_TERTIARY_TEXT = R.id.chapter_tertiary_text;
  public static final int CHAPTER_CONTAINER = R.id.chapter_container;
  public static final int CHAPTER_TITLE = R.id.chapter_title;

  /**
   * Category ids: the leading image, icon, title, subtitle and description, the container with its
   * layout, and a recycler view.
   */
  public static final int LEADING_IMAGE = R.id.leading_image;
  public static final int CATEGORY_ICON = R.id.category_icon;
  public static final int CATEGORY_TITLE = R.id.category_title;
  public static final int CATEGORY_SUBTITLE = R.id.category_subtitle;
  public static final int CATEGORY_CONTAINER_LAYOUT = R.id.category_container_layout;
  public static final int CATEGORY_RECYCLER_VIEW = R.id.category_recycler_view;
  public static final int CATEGORY_CONTAINER = R.id.category_container;
  public static final int CATEGORY_DESCRIPTION = R.id.category_description;

  /**
   * Step screen ids: a search view with its icon, the list, a hint for when it is empty, a
   * container and a barrier.
   */
  public static final int STEP_BARRIER = R.id.step_barrier;
  public static final int STEP_SEARCH_VIEW = R.id.step_search_view;
  public static final int STEP_CONTAINER = R.id.step_container;
  public static final int STEP_SEARCH_ICON = R.id.step_search_icon;
  public static final int STEP_EMPTY_HINT = R.id.step_empty_hint;
  public static final int STEP_LIST = R.id.step_list;

  /**
   * Form ids for two text inputs, each with its own layout, plus helper text, error text, a
   * trailing icon and the container.
   */
  public static final int FORM_TRAILING_ICON = R.id.form_trailing_icon;
  public static final int FORM_HELPER_TEXT = R.id.form_helper_text;
  public static final int FORM_FIRST_INPUT_LAYOUT = R.id.form_first_input_layout;
  public static final int FORM_FIRST_INPUT = R.id.form_first_input;
  public static final int FORM_SECOND_INPUT_LAYOUT = R.id.form_second_input_layout;
  public static final int FORM_SECOND_INPUT = R.id.form_second_input;
  public static final int FORM_CONTAINER = R.id.form_container;
  public static final int FORM_ERROR_TEXT = R.id.form_error_text;

  /**
   * The item row's image and container layout.
   */
  public static final int ITEM_IMAGE = R.id.item_image;
  public static final int CONTAINER_LAYOUT = R.id.container_layout;

  /**
   * Step view ids, then the OK, cancel and back buttons.
   */
  public static final int STEP_VIEW_DIVIDER = R.id.step_view_divider;
  public static final int STEP_VIEW_TITLE = R.id.step_view_title;
  public static final int STEP_VIEW_IMAGE = R.id.step_view_image;
  public static final int OK_BUTTON = R.id.ok_button;
  public static final int CANCEL_BUTTON = R.id.cancel_button;
  public static final int BACK_BUTTON = R.id.back_button;
}
