/*
 * Full-screen image gallery. bindContent unwraps a list of assets from the intent, shows them in a
 * ViewPager through an ImageSliderAdapter, and displays the first asset's caption and title.
 * Scrolling updates the caption for the current page, tapping an image toggles the controls
 * overlay, and the header image closes the screen. The controls hide themselves 1.5 seconds after
 * binding.
 */
package com.garvirio.nurseguide.ui.misc;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.FullImageBaseBinding;

import caption.CaptionHelper;

import figure.FigureListener;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.core.entities.Asset;

import org.parceler.Parcels;

import java.util.ArrayList;

public class ImageFullScreenActivity extends BaseActivity {



    View.OnClickListener closeClickListener = v -> onCloseClicked(v);

    /**
     * Starts empty but is replaced by whatever the intent extra unwraps to.
     */
    private ArrayList<Asset> assets = new ArrayList<>();

    ViewPager.OnPageChangeListener pageChangeListener =new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the first page being shown, so a forward swipe keeps the current caption
            // until the next page fills the screen. The caption is refreshed on every scroll
            // callback.
            CaptionHelper.getInstance().displayCaption(getApplicationContext(), captionView,assets.get(position).getCaption(),assets.get(position).getTitle());
        }

        @Override
        public void onPageSelected(int position) {
        }
    };

    private TextView captionView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_full_image;
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private ConstraintLayout controlsLayout;

    @Override
    public void bindContent(Bundle savedInstanceState, ViewDataBinding dataBinding) {
        if(getIntent()!=null){
            // Parcels.unwrap turns the parceled extra stored under this key back into the list of
            // assets.
            assets = Parcels.unwrap(getIntent().getParcelableExtra("Argument intent full picture"));
        }
        FullImageBaseBinding binding = (FullImageBaseBinding)dataBinding;

        ViewPager descriptionViewPager = binding.contentFullImage.viewPager;
        captionView = binding.contentFullImage.titleText;
        controlsLayout = binding.contentFullImage.fullImageLayout;
        ImageView backButton = binding.contentFullImage.headerImage;
        ImageSliderAdapter adapter = new ImageSliderAdapter(this, assets);
        descriptionViewPager.setAdapter(adapter);
        // Taps on an image go to the controls toggle instead of closing the screen.
        adapter.setClickListener(controlsToggleListener);


        // The first caption is shown only when there is an asset at index 0.
        if(assets!=null && !assets.isEmpty())CaptionHelper.getInstance().displayCaption(getApplicationContext(), captionView,assets.get(0).getCaption(),assets.get(0).getTitle());

        descriptionViewPager.addOnPageChangeListener(pageChangeListener);
        backButton.setOnClickListener(closeClickListener);

        // After 1500 ms the controls are set to GONE whatever their state, so a tap that showed
        // them again before then is overridden.
        new Handler().postDelayed(hideControlsTask, 1500);
    }

    FigureListener controlsToggleListener = new FigureListener() {
        @Override
        public void onFigureClicked(View view, int position) {
            // Flips between VISIBLE and GONE, and any other state, such as INVISIBLE, becomes
            // VISIBLE.
            controlsLayout.setVisibility(controlsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    };

    Runnable hideControlsTask = () -> hideControls();

    private void hideControls() {
        controlsLayout.setVisibility(View.GONE);
    }
}
