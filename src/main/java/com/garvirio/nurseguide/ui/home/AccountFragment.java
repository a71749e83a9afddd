/*
 * Shows the signed-in user's display name and email, with a row that opens the link supplied by
 * LinkProvider and a toolbar button that navigates up. onCreateView inflates and scales the
 * layout, finds the views and wires both clicks. onViewCreated then subscribes to the
 * activity-scoped user information, which fills the two text views.
 */
package com.garvirio.nurseguide.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.elsevier.education.NurseGuideApp.R;
import com.garvirio.core.entities.UserInformation;

import app.profile.AuthViewModel;

import utils.DensityConverter;
import utils.LinkProvider;
import utils.UrlOpener;

import app.content2.ContentHelper;

import navigation.NavigationHelper;

public class AccountFragment extends Fragment {
    private TextView textEmail;
    private TextView titleUser;
    private AuthViewModel accountViewModel;
    private View registerLayout;
    private ConstraintLayout layoutDelete;

    public AccountFragment()
    {

    }

    private void onDeleteClicked(View v)
    {
        UrlOpener.getInstance().open(getContext(), LinkProvider.getInstance().getLink());
    }

    private void onSettingsClicked(View v)
    {
        // Finds the navigation controller for the settings_frag container in the host activity and
        // navigates up from its current destination.
        NavigationHelper.find(getActivity(), R.id.settings_frag).navigateUp();
    }

    private void showUserInfo(UserInformation userInformation)
    {
       // After a logout the user is gone: nothing to show.
       if (userInformation == null) return;
       // ContentHelper builds the display name from the whole user object, while the email is
       // copied straight from it.
       titleUser.setText(ContentHelper.getInstance().getDisplayName(userInformation));
       textEmail.setText(userInformation.getEmail());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_account, container, false);
        DensityConverter.getInstance().applyTo(getActivity(), root);
        ImageView settingsBtn;

        layoutDelete = root.findViewById(R.id.layout_delete);
        settingsBtn = root.findViewById(R.id.toolbar_btn);
        textEmail = root.findViewById(R.id.text_email);
        titleUser = root.findViewById(R.id.title_user);
        registerLayout = root.findViewById(R.id.register_layout);

        layoutDelete.setOnClickListener(v -> onDeleteClicked(v));

        settingsBtn.setOnClickListener(v -> onSettingsClicked(v));

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this is the AuthViewModel instance other fragments of the
        // same activity get for this class.
        accountViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        // Subscribing here with the view lifecycle owner means the text views from onCreateView
        // already exist when values arrive, and the observer goes away with the view.
        accountViewModel.getUserInformation().observe(getViewLifecycleOwner(), userInformation -> {
            showUserInfo(userInformation);
        });

    }
}
