/*
 * Checks that data binding maps the app's layouts to their generated binding classes. The main
 * activity's content view must yield MainTabsBinding with a nested TabBarBinding. A
 * personalization row bound after inflation must yield PersonalizationItemBindingImpl, whose item
 * variable fills its title. A sign-in layout must place its views in their own fields. A
 * CustomViewPager in a content layout must report its bitmap pages to the show-image listener.
 */
package com.garvirio.nurseguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.BR;
import app.res.LayoutResources;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.SignInBaseBinding;
import app.ui.binding.TabBarBinding;
import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.personalizationmodule.data.model.PersonalizationItem;
import com.garvirio.viewpager.views.CustomViewPager;
import databinding.PersonalizationItemBindingImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import android.view.ViewGroup;

import com.garvirio.nurseguide.ui.main.MainActivity;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void homeActivityGetsTheTabsBindingWithItsTabBar() {
        // The main screen binds activity_home (with its tabs' navigation hosts) as it starts.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The first child of the content frame is the root of the activity's layout; getBinding
        // returns the binding already attached to that root and creates none.
        ViewDataBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        assertTrue(binding instanceof MainTabsBinding);
        MainTabsBinding tabs = (MainTabsBinding) binding;
        assertTrue(tabs.tabBar instanceof TabBarBinding);
        // The nested binding must be the very one registered on its own root, so the included tab
        // bar is bound once and not twice.
        assertSame(tabs.tabBar, DataBindingUtil.getBinding(tabs.tabBar.getRoot()));
        assertEquals(R.id.setting_nav, tabs.tabBar.settingsNav.getId());
        // assertSame requires the binding fields to hold the same view objects as the hierarchy,
        // not merely views with equal ids.
        assertSame(activity.findViewById(R.id.main_frame), tabs.mainFrame);
        assertSame(activity.findViewById(R.id.favorites_frame), tabs.favoritesFrame);
    }

    @Test
    public void moduleLayoutIsBoundByItsTagAndShowsItsVariable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated without data binding and bound afterwards, so bind must find the binding class
        // from the inflated view alone.
        View row = LayoutInflater.from(activity).inflate(LayoutResources.PERSONALIZATION_ITEM, null);

        ViewDataBinding binding = DataBindingUtil.bind(row);

        assertTrue(binding instanceof PersonalizationItemBindingImpl);
        // setVariable returns true only when the layout declares that variable;
        // executePendingBindings then applies it at once instead of on the next frame.
        assertTrue(binding.setVariable(BR.item, new PersonalizationItem("Nursing student", 1, "student", null)));
        binding.executePendingBindings();
        TextView title = ((PersonalizationItemBindingImpl) binding).title;
        assertEquals("Nursing student", title.getText().toString());
        // The generated BR id must map back to the variable's name in the layout.
        assertEquals("item", DataBindingUtil.convertBrIdToString(BR.item));
    }

    @Test
    public void eachViewReachesItsOwnFieldOrListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No parent and attachToParent false: the binding is inflated on its own, and only its
        // field ids are checked.
        SignInBaseBinding signIn = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_sign_in_ul, null, false);
        assertEquals(R.id.logo_survivemed_signin_ul, signIn.logo.getId());
        assertEquals(R.id.img_validation_signin_ul, signIn.imageValidation.getId());

        activity.setContentView(R.layout.fragment_temporary_content_section);
        CustomViewPager pager = activity.findViewById(R.id.view_pager_picture_content);
        List<Integer> shown = new ArrayList<>();
        // Collects the position of each page the pager builds.
        pager.setOnShowImageListener((image, position) -> shown.add(position));
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        pager.setImageBitmap(Arrays.asList(picture, picture));
        // Runs the queued main-thread work so the pager can build its pages before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // contains rather than equality, since neighbouring pages may also be built; only page 0
        // is required.
        assertTrue(shown.contains(0));
    }
}
