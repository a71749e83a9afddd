/*
 * Binds the sign-in layout, which has no includes and no variables. The public constructor maps
 * the root and seven views found by id into an eight-slot array. The private constructor casts
 * each slot in the order the base constructor expects, untags the root and tags the root view with
 * this binding. Execution only clears the dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsevier.education.NurseGuideApp.R;

public class SignInBinding extends SignInBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so only the id table below feeds the array.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 follow the order of these puts. For example, the validation image is slot 2 and
    // the finish-later text is slot 7.
    sViewsWithIds.put(R.id.logo_survivemed_signin_ul, 1);
    sViewsWithIds.put(R.id.img_validation_signin_ul, 2);
    sViewsWithIds.put(R.id.txt_description_signin_ul, 3);
    sViewsWithIds.put(R.id.layout_btn_signin_ul, 4);
    sViewsWithIds.put(R.id.text_signin_ul, 5);
    sViewsWithIds.put(R.id.txt_use_without_account, 6);
    sViewsWithIds.put(R.id.txt_finish_later, 7);
  }

  private long dirtyFlags = -1L;

  public SignInBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // Eight slots: the root at 0 plus the seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SignInBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The base constructor takes views out of slot order. For example, the button layout in slot 4
    // is its second view argument.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[4]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
    );
    // Untagged before the root is tagged with this binding.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions to apply, so clearing the flag is the whole pass.
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
