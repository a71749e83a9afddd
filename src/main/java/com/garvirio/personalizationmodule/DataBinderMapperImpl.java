/*
 * Maps this module's six layouts to their data-binding classes. A layout id is first turned into a
 * local case number through LAYOUT_IDS. The root view's tag must then equal the matching
 * layout/..._0 string before the binding class for that case is built. getLayoutId runs the other
 * way, from tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString names the
 * variable ids held in InnerBrLookup. collectDependencies lists the base adapters mapper alongside
 * this one.
 */
package com.garvirio.personalizationmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.BR;
import app.res.LayoutResources;

import databinding.ChapterItemBindingImpl;
import databinding.HomeCategoryBindingImpl;
import databinding.PersonalizationItemBindingImpl;
import databinding.PersonalizationStepBindingImpl;
import databinding.PersonalizationStepViewBindingImpl;
import databinding.TextInputFormBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key;
     * getDataBinder treats 0 as a layout this module does not own.
     */
    private static final SparseIntArray
            LAYOUT_IDS = new SparseIntArray(6);

    static {
        LAYOUT_IDS.put(LayoutResources.FRAGMENT_OPTIN, 1);
        LAYOUT_IDS.put(LayoutResources.FRAGMENT_PERSONALIZATION, 2);
        LAYOUT_IDS.put(LayoutResources.FRAGMENT_PERSONALIZATION_CONTENT, 3);
        LAYOUT_IDS.put(LayoutResources.FRAGMENT_REGISTER1, 4);
        LAYOUT_IDS.put(LayoutResources.PERSONALIZATION_ITEM, 5);
        LAYOUT_IDS.put(LayoutResources.PERSONALIZATION_STEP, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A fresh mapper instance is created on each call; the list is sized for this single
        // dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id maps to 0 and falls through to return null without the tag ever
        // being read.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag fails here, before the switch, with a
            // RuntimeException rather than an IllegalArgumentException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag of its own layout. For example, layout id
            // FRAGMENT_REGISTER1 gives case 4, and only the tag layout/fragment_register1_0
            // produces a TextInputFormBindingImpl; any other tag throws with the received tag in
            // the message.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/fragment_optin_0".equals(tag)) {
                        return new ChapterItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_optin is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_personalization_0".equals(tag)) {
                        return new HomeCategoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personalization is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_personalization_content_0".equals(tag)) {
                        return new PersonalizationStepBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personalization_content is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_register1_0".equals(tag)) {
                        return new TextInputFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register1 is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/personalization_item_0".equals(tag)) {
                        return new PersonalizationItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalization_item is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/personalization_step_0".equals(tag)) {
                        return new PersonalizationStepViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalization_step is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from LAYOUT_IDS, since every known case either
        // returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This multi-root form returns null for every input. For a known layout it only checks
        // that the first view carries a tag, and throws when it does not.
        if (views == null || views.length == 0) {
            return null;
        }
        if (LAYOUT_IDS.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than the three registered below.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Gives the layout id for a root tag, or 0 for a tag this module does not know.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names of this module's variable ids, whose values come from its BR holder.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.step, "step");
        }
    }

    /**
     * The inverse of LAYOUT_IDS and of the tag checks in getDataBinder. Each tag string here is
     * the one getDataBinder accepts for the same layout id, so the two tables must be edited
     * together.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/fragment_optin_0", LayoutResources.FRAGMENT_OPTIN);
            sKeys.put("layout/fragment_personalization_0", LayoutResources.FRAGMENT_PERSONALIZATION);
            sKeys.put("layout/fragment_personalization_content_0", LayoutResources.FRAGMENT_PERSONALIZATION_CONTENT);
            sKeys.put("layout/fragment_register1_0", LayoutResources.FRAGMENT_REGISTER1);
            sKeys.put("layout/personalization_item_0", LayoutResources.PERSONALIZATION_ITEM);
            sKeys.put("layout/personalization_step_0", LayoutResources.PERSONALIZATION_STEP);
        }
    }
}
