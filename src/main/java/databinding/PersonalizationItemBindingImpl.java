/*
 * Binds one PersonalizationItem to its row. setItem, called directly or via setVariable, stores
 * the item, sets a dirty bit and requests a rebind; executeBindings later writes the item's title
 * into the title view. The dirty flags, guarded by the instance lock, are the state shared by both
 * steps.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BR;
import app.res.ViewIds;

import com.garvirio.personalizationmodule.data.model.PersonalizationItem;

public class PersonalizationItemBindingImpl extends PersonalizationItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        // Only slots 2 and 3 are found by id; slot 0 (the root container) and slot 1 (the title)
        // are not in this table.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(ViewIds.ITEM_IMAGE, 2);
        sViewsWithIds.put(ViewIds.CONTAINER_LAYOUT, 3);
    }

    public PersonalizationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PersonalizationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (LinearLayout) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the tags of the two views outside the id table.
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setItem(PersonalizationItem Item) {
        this.item = Item;
        synchronized (this) {
            // Or-ing keeps the constructor's bit 1, so a first setItem leaves 2 | 1 = 3 and the
            // title is still written.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String itemTitle;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset under the lock, so a setItem that arrives mid-pass sets a new bit
            // and causes another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        PersonalizationItem personalizationItem = this.item;
        // bit 0: item changed, bit 1: everything invalidated
        if ((dirtyFlags & 3) != 0) {
            if (personalizationItem != null) {
                itemTitle = personalizationItem.getTitle();
            } else {
                // A null item yields null text, which clears the title view.
                itemTitle = null;
            }
        } else {
            itemTitle = null;
        }
        // Same mask test, so the text is only written when a bit was set; with flags 0 the view is
        // not touched.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The cast throws ClassCastException for a value of another type; any other id returns
            // false with no change.
            setItem((PersonalizationItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
