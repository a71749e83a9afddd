/*
 * Gives the module's code one constant per layout name it uses. Each constant only copies the
 * matching R.layout value, so a renamed or removed layout fails to compile here rather than at its
 * users.
 */
package app.res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the personalisation module. The module's code names some of them twice: the second
 * name of each is the same layout.
 */
public final class LayoutResources {
  public static final int FRAGMENT_OPTIN = R.layout.fragment_optin;
  public static final int FRAGMENT_PERSONALIZATION = R.layout.fragment_personalization;
  /**
   * Points at fragment_personalization, not at question_category_item, which
   * app.resources.LayoutIds names instead.
   */
  public static final int QUESTION_CATEGORY = R.layout.fragment_personalization;
  public static final int FRAGMENT_PERSONALIZATION_CONTENT = R.layout.fragment_personalization_content;
  public static final int FRAGMENT_REGISTER1 = R.layout.fragment_register1;
  public static final int COMPLETE_PROFILE = R.layout.fragment_register1;
  public static final int PERSONALIZATION_ITEM = R.layout.personalization_item;
  public static final int personalization_item = R.layout.personalization_item;
  public static final int PERSONALIZATION_STEP = R.layout.personalization_step;
  public static final int personalization_step_view = R.layout.personalization_step;
  public static final int DIALOG_COMPLETE_PROFILE = R.layout.dialog_complete_profile;
}
