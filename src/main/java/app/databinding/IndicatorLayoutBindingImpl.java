/*
 * Concrete binding that shows a QuestionCategory's category title in the title view. setViewModel
 * stores the model and raises bit 0 of a dirty-flag word, and invalidateAll raises bit 1. The
 * data-binding framework later calls executeBindings, which snapshots and clears the flags in one
 * synchronized block and pushes the title text when either bit was set. A flag raised concurrently
 * therefore lands either in that snapshot or in the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.BR;
import res.ViewIds;

import faq.QuestionCategory;

public class IndicatorLayoutBindingImpl extends IndicatorLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1, the title, has no entry here; the constructor still reads it as bindings[1] and
    // clears its tag.
    sViewsWithIds.put(ViewIds.subtitle, 2);
    sViewsWithIds.put(ViewIds.indicator, 3);
    sViewsWithIds.put(ViewIds.icon, 4);
    sViewsWithIds.put(ViewIds.layout, 5);
  }

  public IndicatorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0, the title at 1 and the four id-mapped views at 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private IndicatorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (com.garvirio.engnewcontentindicator.uiControler.IndicatorNew) bindings[3]
        );
    this.title.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.viewModel == variableId) {
        setViewModel((faq.QuestionCategory) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable QuestionCategory ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Raising bit 0 makes the next executeBindings reread the title, and notifyPropertyChanged
      // lets observers of this binding see the new model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelCategoryTitle = null;
    faq.QuestionCategory viewModel = mViewModel;

    // The mask 0x3 covers both the view-model bit and the invalidate-all bit. A null view model
    // leaves the title value null, so setText empties the title view.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
            // read viewModel.categoryTitle
            viewModelCategoryTitle = viewModel.getCategoryTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCategoryTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
