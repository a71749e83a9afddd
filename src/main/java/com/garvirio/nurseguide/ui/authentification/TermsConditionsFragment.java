/*
 * Shows a local disclaimer page in a scroll-observing web view and gates acceptance behind two
 * checkboxes. Continue first pages the web view down. Scroll callbacks track the position and,
 * once the end is reached, reveal the checkbox row and disable Continue. Ticking both boxes
 * re-enables it, and a press then routes onward by the PreviousScreen given to newInstance and
 * logs an acceptance event. scrollStep and scrollTarget are shared by scrollToNextSection and
 * onScrollChanged.
 */
package com.garvirio.nurseguide.ui.authentification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsevier.education.NurseGuideApp.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.nurseguide.ui.main.MainActivity;
import com.garvirio.nurseguide.ui.misc.BaseFragment;
import com.garvirio.nurseguide.ui.misc.views.ObservableWebView;
import com.garvirio.personalizationmodule.ui.PersonalizationFragment;

import app.data.local.UserSessionProvider;
import auth.storage.AuthPreferences;
import analytics.AnalyticsDispatcher;
import utils.DensityConverter;
import utils.FragmentTransactions;
import utils.LinkProvider;
import utils.UrlOpener;
import navigation.ScreenNavigator;
import screens.PreviousScreen;

public class TermsConditionsFragment extends BaseFragment implements ObservableWebView.OnScrollChangedCallback {

    /**
     * Counts paging presses: the first two scroll by about one view height, and every later press
     * jumps to the end.
     */
    private int scrollStep = 0;
    private CheckBox termsCheckBox;
    private CheckBox privacyCheckBox;
    private ConstraintLayout continueLayout;
    private ObservableWebView webView;
    private TextView continueLabel;
    private LinearLayout checkboxLayout;
    /**
     * Scroll offset in pixels. onScrollChanged overwrites it with the current scrollY and
     * scrollToNextSection adds one step to it, so each step starts from where the view last was.
     */
    private int scrollTarget;
    private PreviousScreen previousScreen;
    private int frameLayoutId;

    private void completeTermsAcceptance() {

        // previousScreen must have been set in onCreate, since a switch on a null enum throws
        // NullPointerException. A value with no case still reaches the logging below.
        switch (previousScreen) {
            case FROM_SIGNIN_AND_REGISTER:
                ScreenNavigator.navigate(requireActivity(), frameLayoutId);
                break;
            case FROM_TERMS_CONDITION:
                FragmentTransactions.showFragment(
                        requireActivity().getSupportFragmentManager(),
                        new PersonalizationFragment(),
                        false,
                        null
                );
                break;
            case FROM_SKIP_REGISTER:
                AnalyticsDispatcher.getInstance().logEvent(FirebaseAnalytics.getInstance(requireActivity()),
                        this.getResources().getString(R.string.txt_events_category_migrated),
                        this.getResources().getString(R.string.txt_events_action_skip_register),
                        this.getResources().getString(R.string.txt_events_label_skipped));
                AuthPreferences.getInstance(getContext()).saveHasSkippedRegistration(true);
                Intent intent = new Intent(getActivity(), MainActivity.class);
                this.startActivity(intent);
                getActivity().finish();
                break;
        }
        UserSessionProvider.getUserSession();
        // Logged after the switch, so every route sends the acceptance event, including the one
        // that finishes the activity.
        AnalyticsDispatcher.getInstance().logEvent(FirebaseAnalytics.getInstance(requireActivity()),
                this.getResources().getString(R.string.txt_events_category_terms),
                this.getResources().getString(R.string.txt_events_action_accept_the_disclaimer),
                "terms_accepted");
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void scrollToNextSection() {
        // getContentHeight is in density-independent units, so it is converted to pixels before
        // being used as a scroll position.
        int contentHeight = (int) DensityConverter.getInstance().dpToPx(webView.getContentHeight());
        // Each step advances by the view height less 220 px, so consecutive screens overlap by 220
        // px. For example, with a 1200 px view and scrollY 0, the target becomes 980.
        scrollTarget+=webView.getMeasuredHeight()-220;

        ObjectAnimator anim;

        // Presses one and two animate to scrollTarget in 400 ms. From the third press on,
        // scrollStep stays at 2 and the view animates to the full content height in 800 ms.
        if (scrollStep < 2) {
            scrollStep++;

            // ObjectAnimator sets the web view's scrollY property through its setter on each
            // frame, from the current offset to the target.
            anim = ObjectAnimator.ofInt(webView, "scrollY",
                    webView.getScrollY(), scrollTarget);
            anim.setDuration(400);
        } else {
            anim = ObjectAnimator.ofInt(webView, "scrollY",
                    webView.getScrollY(), contentHeight);
            anim.setDuration(800);

        }
        anim.start();
    }

    public static TermsConditionsFragment newInstance(PreviousScreen fromScreen, int containerId) {

        Bundle args = new Bundle();
        TermsConditionsFragment fragment = new TermsConditionsFragment();

        args.putSerializable("Previous screen", fromScreen);
        // The container id is stored as a Serializable Integer and cast back in onCreate, so these
        // keys must match the ones read there.
        args.putSerializable("frame_layout_id", containerId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setContinueEnabled(boolean enabled) {
        continueLabel.setEnabled(enabled);
        continueLayout.setEnabled(enabled);
        continueLayout.setClickable(enabled);
        if (enabled) {
            // Enabled state uses the selector drawable and disabled state a flat colour; the
            // label, enabled flag and clickability all follow the same value.
            continueLayout.setBackground(getResources().getDrawable(R.drawable.selector_general_botton));
        } else {
            continueLayout.setBackgroundColor(getResources().getColor(R.color.color_disabled_btn));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            previousScreen = (PreviousScreen) getArguments().getSerializable("Previous screen");
            // Unboxing throws NullPointerException if arguments exist but this key is absent.
            frameLayoutId = (Integer) getArguments().getSerializable("frame_layout_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_terms_conditions, container, false);
        termsCheckBox = view.findViewById(R.id.checkbox_terms_conditions);
        privacyCheckBox = view.findViewById(R.id.checkbox_privacy_policy);
        TextView privacyPolicyLabel = view.findViewById(R.id.text_view_agree_processing);
        ImageView iconBackTb = view.findViewById(R.id.icon_back_toolbar);
        webView = view.findViewById(R.id.web_view_terms_conditions);
        continueLayout = view.findViewById(R.id.layout_scroll_continue);
        checkboxLayout = view.findViewById(R.id.layout_checkbox_terms_conditions);
        continueLabel = view.findViewById(R.id.text_continue_scroll);

        webView.loadUrl("file:///android_asset/html_files/disclamer_en.html");

        // Kept hidden until webViewClient.onPageFinished makes it visible, so the page is not
        // shown while it loads.
        webView.setVisibility(View.INVISIBLE);
        // Web contents debugging only in a debuggable build
        WebView.setWebContentsDebuggingEnabled((view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // webViewClient is a field initializer, so it already exists by the time onCreateView
        // runs.
        webView.setWebViewClient(webViewClient);
        webView.setOnScrollChangedCallback(this::onScrollChanged);
        iconBackTb.setOnClickListener(this::onBackClicked);
        SpannableString spannableString = new SpannableString(privacyPolicyLabel.getText());

        int startPosition, endPosition;
        // The label text must contain the link string. Otherwise indexOf gives -1 and setSpan with
        // a negative start throws IndexOutOfBoundsException.
        startPosition = privacyPolicyLabel.getText().toString().indexOf(getActivity().getResources().getString(R.string.link_privacy_policy));
        // The end is exclusive: a link found at 20 with 14 characters gives the range 20 to 34.
        endPosition = startPosition + getActivity().getResources().getString(R.string.link_privacy_policy).length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LinkProvider.getInstance().getPrivacyPolicyUrl()));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colours the link and turns off the underline that ClickableSpan draws by
                // default.
                ds.setColor(getActivity().getResources().getColor(R.color.orange_text_color));
                ds.setUnderlineText(false);
            }
        };

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.orange_text_color));

        spannableString.setSpan(foregroundColorSpan, startPosition, endPosition, 0);
        spannableString.setSpan(clickableSpan, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyPolicyLabel.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        privacyPolicyLabel.setMovementMethod(LinkMovementMethod.getInstance());
        continueLayout.setOnClickListener(this::onContinueClicked);
        termsCheckBox.setOnClickListener(this::onCheckboxToggled);
        privacyCheckBox.setOnClickListener(this::onCheckboxToggled);

        return view;
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    private void onContinueClicked(View view) {
        // Until both boxes are ticked, a press only pages the disclaimer down.
        if (!termsCheckBox.isChecked() || !privacyCheckBox.isChecked())
            scrollToNextSection();
        else
            completeTermsAcceptance();
    }

    private void onCheckboxToggled(View view) {
        // Continue is enabled only while both boxes are checked; unticking either one disables it
        // again.
        boolean isEnabled = termsCheckBox.isChecked() && privacyCheckBox.isChecked();
        setContinueEnabled(isEnabled);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Every link tapped inside the page is handed to UrlOpener, and returning true stops
            // the web view from loading it itself.
            UrlOpener.getInstance().openUrl(getContext(), request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            webView.setVisibility(View.VISIBLE);
        }
    };


    @Override
    public void onScrollChanged(int i, int i1, int i2, int i3) {
        int contentHeight = (int) DensityConverter.getInstance().dpToPx(webView.getContentHeight());
        int webViewHeightPixel = webView.getMeasuredHeight();
        // i1 is the new vertical offset. The reveal needs a non-zero offset and the bottom edge
        // within 10 px of the content end: with 3000 px of content and a 1000 px view, it fires
        // from offset 1990. The GONE check makes it run only once.
        scrollTarget=webView.getScrollY();

        // Reveal the checkboxes once the user has scrolled to the end of the content
        if (i1 != 0 && i1 + webViewHeightPixel + 10 >= contentHeight && checkboxLayout.getVisibility() == View.GONE) {
            // With zero duration the end callback follows at once. It relabels Continue and
            // disables it until both boxes are ticked, shows the row, and scrolls one more view
            // height past scrollTarget.
            checkboxLayout.animate().alpha(1.0f).setDuration(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    continueLabel.setText(getResources().getString(R.string.text_continue));
                    setContinueEnabled(false);
                    checkboxLayout.setVisibility(View.VISIBLE);

                    webView.refreshDrawableState();
                    webView.scrollTo(0, scrollTarget+webView.getMeasuredHeight());

                }
            });
        }
    }

}
