/*
 * Binds a home section item. The text colours and the description text depend on whether the
 * section's content subtype is the anatomy introduction type. The constructors map three views and
 * mark the binding dirty. Execution copies and clears the dirty flags under the lock, then
 * computes and applies values only when bit 0x1 or 0x4 is set. Invalidation sets 0x4, so every
 * full invalidation reapplies colours and text on the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.core.entities.HomeSection;
import app.glossary.GlossaryType;

public class HomeSectionBinding extends HomeSectionBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes and no id table. All three views are reached through the slots filled by
    // mapBindings.
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long dirtyFlags = -1L;

  public HomeSectionBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // Three slots: the root layout at 0, the title text at 1 and the description text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeSectionBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
    );
    // All three views are untagged before the root is tagged with this binding.
    rootLayout.setTag(null);
    titleText.setTag(null);
    descriptionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied into a local and cleared under the lock, so changes made while binding
    // runs schedule another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
     // Read once, so the whole pass uses the same section even if the field changes meanwhile.
     final HomeSection homeSection = this.homeSection;

    Object homeSectionContentSubType = null;
    int titleTextColor = 0;
    int descriptionTextColor = 0;
    boolean homeSectionContentSubTypeINTRODUCTIONANAT = false;
    String descriptionTextAndroidStringAndRoidStringValue = null;

    // The mask 0x5 covers bits 0x1 and 0x4. With the value 0x4 set by invalidateAll, 0x4 & 0x5 =
    // 0x4, which is non-zero, so this block runs.
    if ((dirtyFlags & 0x5L) != 0) {
        if (homeSection != null) {
            // With a null section the subtype stays null, which takes the white-text branch
            // whenever the compared constant is non-null.
            homeSectionContentSubType = homeSection.getContentSubType();
        }
        // Compared by reference with ==, so only that exact constant object selects the anatomy
        // introduction branch.
        homeSectionContentSubTypeINTRODUCTIONANAT = (homeSectionContentSubType == GlossaryType.INTRODUCTION_ANATOMY);
        if((dirtyFlags & 0x5L) != 0) {
            if(homeSectionContentSubTypeINTRODUCTIONANAT) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }

        // The anatomy introduction section uses grey text and its own description
        titleTextColor = ((homeSectionContentSubTypeINTRODUCTIONANAT) ? (getColorFromResource(titleText, R.color.grey_text_color)) : (getColorFromResource(titleText, R.color.white)));
        // Colours are resolved from each text view's own resources, so both branches yield plain
        // colour ints.
        descriptionTextColor = ((homeSectionContentSubTypeINTRODUCTIONANAT) ? (getColorFromResource(descriptionText, R.color.grey_text_color)) : (getColorFromResource(descriptionText, R.color.white)));

        // For example, the anatomy introduction subtype gets the description_4_figures string, and
        // any other subtype gets description_19_figures.
        descriptionTextAndroidStringAndRoidStringValue = ((homeSectionContentSubTypeINTRODUCTIONANAT) ? (descriptionText.getResources().getString(R.string.description_4_figures)) : (descriptionText.getResources().getString(R.string.description_19_figures)));
    }
    // Views are set in a separate step guarded by the same mask, so when neither bit is set no
    // view is touched.
    if ((dirtyFlags & 0x5L) != 0) {
        this.titleText.setTextColor(titleTextColor);
        this.descriptionText.setTextColor(descriptionTextColor);
        TextViewBindingAdapter.setText(this.descriptionText, descriptionTextAndroidStringAndRoidStringValue);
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
        // Bit 0x4 is the one the execution mask checks, so invalidation always leads to colours
        // and text being recomputed.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * The binding has no setter for its section, so no variable id is taken.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
