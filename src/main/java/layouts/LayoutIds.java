/*
 * Short names for three generated layout ids; each field name matches its layout resource name
 * exactly.
 */
package layouts;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the revision module that have bindings.
 */
public final class LayoutIds {
    public static final int fragment_question_categories_list = R.layout.fragment_question_categories_list;
    public static final int question_category_item = R.layout.question_category_item;
    public static final int toolbar_question = R.layout.toolbar_question;
}
