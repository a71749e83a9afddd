/*
 * Shows a sign-in prompt whose behaviour depends on a ContentScreenType read from the fragment
 * arguments. It either sends the user to the login activity or records that registration was
 * skipped and closes the host activity.
 */
package com.garvirio.nurseguide.ui.authentification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.nurseguide.ui.misc.BaseFragment;

import app.ui.binding.SignInBaseBinding;
import auth.storage.AuthPreferences;
import screens.ContentScreenType;

public class SignInULFragment extends BaseFragment {

    /**
     * Kept across onCreateView calls, so the layout is inflated and its listeners wired only once
     * per fragment instance.
     */
    private View rootView;
    private ContentScreenType screenType;

    private void onLoginClicked(View view) {
        navigateToLogin(false);
    }

    private void onFinishLaterClicked(View view) {
        // The skip flag is saved before finish() so it is stored by the time the activity closes.
        AuthPreferences.getInstance(getContext()).saveHasSkippedRegistration(true);
        getActivity().finish();
    }

    private void goBack() {
        getActivity().onBackPressed();
    }

    public static SignInULFragment newInstance(ContentScreenType screenType) {

        Bundle args = new Bundle();
        SignInULFragment fragment = new SignInULFragment();

        // This key must match the one read in onCreate; otherwise screenType stays null.
        args.putSerializable("Content screen type", screenType);
        fragment.setArguments(args);
        return fragment;
    }

    private void navigateToLogin(boolean fromWelcomeScreen) {
        // goBack is posted to run 400 ms later, so it fires after startActivity below has already
        // returned.
        new Handler().postDelayed(this::goBack, 400);
        Intent intent = new Intent(getActivity(), LoginSignUpActivity.class);
        intent.putExtra("from_welcome_screen", fromWelcomeScreen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            screenType = (ContentScreenType) getArguments().getSerializable("Content screen type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null){
            SignInBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in_ul, container, false);
            rootView = binding.getRoot();
            // The automatic jump to login happens only on first inflation, because later calls
            // reuse rootView and skip this block.
            if (screenType == ContentScreenType.NO_CONTENT_UL)
                navigateToLogin(true);

            rootView.findViewById(R.id.layout_btn_signin_ul).setOnClickListener(this::onLoginClicked);
            TextView textView = rootView.findViewById(R.id.txt_finish_later);
            textView.setOnClickListener(this::onFinishLaterClicked);
        }

        // Visibility is recomputed on every call, outside the cached block. Only VERIFY_EMAIL_UL
        // shows the parent layout; any other type, or null, hides it.
        rootView.findViewById(R.id.parent_sign_in_ul).setVisibility((screenType == ContentScreenType.VERIFY_EMAIL_UL) ? View.VISIBLE : View.GONE);

        return rootView;
    }


}
