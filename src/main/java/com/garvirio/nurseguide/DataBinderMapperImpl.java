/*
 * Maps this module's layout resource ids to their binding classes for Android data binding, and
 * maps root-view tags back to layout ids. Each layout gets a small internal number, starting at 1,
 * in INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number after checking the inflated
 * root's tag against the one string it accepts for that layout. getLayoutId uses the reverse table
 * in InnerLayoutIdLookup, and convertBrIdToString uses the single entry in InnerBrLookup. Layouts
 * not listed here give null or 0. collectDependencies returns the base adapter mapper and the
 * mappers of three other modules.
 */
package com.garvirio.nurseguide;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsevier.education.NurseGuideApp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.ContentFullImageBinding;
import app.ui.binding.CoordinatorBinding;
import app.ui.binding.FullImageBinding;
import app.ui.binding.HomeSectionBinding;
import app.ui.binding.AnatomyListBinding;
import app.ui.binding.ItemSectionAnatomyBinding;
import app.ui.binding.ItemSectionInteractiveAnatomyBinding;
import app.ui.binding.MainFrameBinding;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.SignInBinding;
import app.ui.binding.TabBarBinding;
import app.ui.binding.ToolbarAnatomyBinding;
import app.ui.binding.ViewPagerContentBinding;
import app.ui.binding.WelcomeFrameBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key. That lets
   * getDataBinder read 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYFULLIMAGE = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYPERSONALISATION = 3;

  private static final int LAYOUT_ACTIVITYSLPASH = 4;

  private static final int LAYOUT_ACTIVITYWELCOME = 5;

  private static final int LAYOUT_CONTENTFULLIMAGE = 6;

  private static final int LAYOUT_FRAGMENTANATOMYSECTIONS = 7;

  private static final int LAYOUT_FRAGMENTSIGNINUL = 8;

  private static final int LAYOUT_FRAGMENTTEMPORARYCONTENTSECTION = 9;

  private static final int LAYOUT_ITEMANATOMY = 10;

  private static final int LAYOUT_ITEMSECTIONANATOMY = 11;

  private static final int LAYOUT_ITEMSECTIONINTERACTIVEANATOMY = 12;

  private static final int LAYOUT_TABBAR = 13;

  private static final int LAYOUT_TOOLBARANATOMY = 14;

  /**
   * Keyed by R.layout id and valued by the internal numbers above, sized for the 14 entries put in
   * the static block. A layout missing here is never bound by this class, even if the switch has a
   * case for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each layout resource maps to exactly one internal number; the fourteen puts match the
    // fourteen constants, one each.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_image, LAYOUT_ACTIVITYFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personalisation, LAYOUT_ACTIVITYPERSONALISATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slpash, LAYOUT_ACTIVITYSLPASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_full_image, LAYOUT_CONTENTFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anatomy_sections, LAYOUT_FRAGMENTANATOMYSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_ul, LAYOUT_FRAGMENTSIGNINUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temporary_content_section, LAYOUT_FRAGMENTTEMPORARYCONTENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anatomy, LAYOUT_ITEMANATOMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_anatomy, LAYOUT_ITEMSECTIONANATOMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_interactive_anatomy, LAYOUT_ITEMSECTIONINTERACTIVEANATOMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_bar, LAYOUT_TABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_anatomy, LAYOUT_TOOLBARANATOMY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added; they are returned in the order they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garvirio.ckassesmentcomponent.DataBinderMapperImpl());
    result.add(new com.garvirio.engrevisionqacomponent_module.DataBinderMapperImpl());
    result.add(new com.garvirio.personalizationmodule.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown id gives 0 here, which skips the whole block and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag naming its layout file and resource folder, or it cannot be
      // matched to a case. A null tag therefore fails at once with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the layout-xxxhdpi tag ending in _0. Any other tag for a known
        // layout throws IllegalArgumentException with the received tag instead of returning null.
        case  LAYOUT_ACTIVITYFULLIMAGE: {
          if("layout-xxxhdpi/activity_full_image_0".equals(tag)) {
            return new FullImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_image is invalid. Received: " + tag);
        }
        // Binding class names need not follow the layout name: activity_home is bound to
        // MainTabsBinding.
        case  LAYOUT_ACTIVITYHOME: {
          if("layout-xxxhdpi/activity_home_0".equals(tag)) {
            return new MainTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALISATION: {
          if("layout-xxxhdpi/activity_personalisation_0".equals(tag)) {
            return new MainFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personalisation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLPASH: {
          if("layout-xxxhdpi/activity_slpash_0".equals(tag)) {
            return new CoordinatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_slpash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if("layout-xxxhdpi/activity_welcome_0".equals(tag)) {
            return new WelcomeFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTFULLIMAGE: {
          if("layout-xxxhdpi/content_full_image_0".equals(tag)) {
            return new ContentFullImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_full_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANATOMYSECTIONS: {
          if("layout-xxxhdpi/fragment_anatomy_sections_0".equals(tag)) {
            return new AnatomyListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anatomy_sections is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINUL: {
          if("layout-xxxhdpi/fragment_sign_in_ul_0".equals(tag)) {
            return new SignInBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_ul is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPORARYCONTENTSECTION: {
          if("layout-xxxhdpi/fragment_temporary_content_section_0".equals(tag)) {
            return new ViewPagerContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temporary_content_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANATOMY: {
          if("layout-xxxhdpi/item_anatomy_0".equals(tag)) {
            return new HomeSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_anatomy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONANATOMY: {
          if("layout-xxxhdpi/item_section_anatomy_0".equals(tag)) {
            return new ItemSectionAnatomyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_anatomy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONINTERACTIVEANATOMY: {
          if("layout-xxxhdpi/item_section_interactive_anatomy_0".equals(tag)) {
            return new ItemSectionInteractiveAnatomyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_section_interactive_anatomy is invalid. Received: " + tag);
        }
        case  LAYOUT_TABBAR: {
          if("layout-xxxhdpi/tab_bar_0".equals(tag)) {
            return new TabBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARANATOMY: {
          if("layout-xxxhdpi/toolbar_anatomy_0".equals(tag)) {
            return new ToolbarAnatomyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_anatomy is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout with a null tag throws, and otherwise
      // the method ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Gives the layout id for a root tag, or 0 for a tag this module does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is turned into 0 here instead of being used as a map key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag. That null is mapped to 0, because unboxing it
    // would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This module's layouts declare no variables, so only the id 0 ("_all") has a name here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder
   * accepts. A tag resolved here therefore leads to a case that binds instead of throwing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout-xxxhdpi/activity_full_image_0", R.layout.activity_full_image);
      sKeys.put("layout-xxxhdpi/activity_home_0", R.layout.activity_home);
      sKeys.put("layout-xxxhdpi/activity_personalisation_0", R.layout.activity_personalisation);
      sKeys.put("layout-xxxhdpi/activity_slpash_0", R.layout.activity_slpash);
      sKeys.put("layout-xxxhdpi/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout-xxxhdpi/content_full_image_0", R.layout.content_full_image);
      sKeys.put("layout-xxxhdpi/fragment_anatomy_sections_0", R.layout.fragment_anatomy_sections);
      sKeys.put("layout-xxxhdpi/fragment_sign_in_ul_0", R.layout.fragment_sign_in_ul);
      sKeys.put("layout-xxxhdpi/fragment_temporary_content_section_0", R.layout.fragment_temporary_content_section);
      sKeys.put("layout-xxxhdpi/item_anatomy_0", R.layout.item_anatomy);
      sKeys.put("layout-xxxhdpi/item_section_anatomy_0", R.layout.item_section_anatomy);
      sKeys.put("layout-xxxhdpi/item_section_interactive_anatomy_0", R.layout.item_section_interactive_anatomy);
      sKeys.put("layout-xxxhdpi/tab_bar_0", R.layout.tab_bar);
      sKeys.put("layout-xxxhdpi/toolbar_anatomy_0", R.layout.toolbar_anatomy);
    }
  }
}
