/*
 * Maps this module's three data-binding layouts to their binding classes. getDataBinder turns a
 * resource layout id into a local number from 1 to 3 through LAYOUT_IDS. It then checks the root
 * view's tag and builds the binding. getLayoutId and convertBrIdToString answer the reverse
 * lookups from static tables. Layouts it doesn't know yield null or 0, and collectDependencies
 * adds the base-adapters mapper alongside this one.
 */
package com.garvirio.engrevisionqacomponent_module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.FragmentBindingImpl;
import app.databinding.IndicatorLayoutBindingImpl;
import app.databinding.QuestionListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are resource layout ids and values are the local case numbers used in the switch;
   * SparseIntArray returns 0 for a missing key.
   */
  private static final SparseIntArray LAYOUT_IDS;

  static {
    SparseIntArray tmpKeys = new SparseIntArray(3);
    tmpKeys.put(layouts.LayoutIds.fragment_question_categories_list, 1);
    tmpKeys.put(layouts.LayoutIds.question_category_item, 2);
    tmpKeys.put(layouts.LayoutIds.toolbar_question, 3);
    LAYOUT_IDS = tmpKeys;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = (LAYOUT_IDS.get(layoutId));
    // A value of 0 means the layout isn't one of this module's, so the method skips the switch and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be the exact "layout/<name>_0" string, and any other tag on a known
          // layout throws instead of returning null. For example, layout 2 with tag
          // layout/question_category_item_0 builds an IndicatorLayoutBindingImpl.
          if ("layout/fragment_question_categories_list_0".equals(tag)) {
            return new QuestionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_categories_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/question_category_item_0".equals(tag)) {
            return new IndicatorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_category_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/toolbar_question_0".equals(tag)) {
            return new FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_question is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays return null at once. For a known layout only the first view's tag
    // is checked, and null is returned even when that tag is present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = (LAYOUT_IDS.get(layoutId));
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not in InnerBrLookup.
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
      sKeys.put(res.BR._all, "_all");
      sKeys.put(res.BR.fragment, "fragment");
      sKeys.put(res.BR.viewModel, "viewModel");
    }
  }

  /**
   * Reverse of LAYOUT_IDS, keyed by root tag; its keys must stay identical to the tag strings
   * tested in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_question_categories_list_0", layouts.LayoutIds.fragment_question_categories_list);
      sKeys.put("layout/question_category_item_0", layouts.LayoutIds.question_category_item);
      sKeys.put("layout/toolbar_question_0", layouts.LayoutIds.toolbar_question);
    }
  }
}
