package com.garvirio.nurseguide.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.elsevier.education.NurseGuideApp.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.nurseguide.ui.authentification.LoginSignUpActivity;
import com.garvirio.nurseguide.ui.misc.BaseFragment;
import com.garvirio.nurseguide.ui.welcome.WelcomeActivity;

import app.analytics.PendoTracker;
import app.content2.ContentHelper;
import app.data.local.UserSessionProvider;
import app.profile.AuthViewModel;
import factory.AppViewModelFactory;
import auth.storage.AuthPreferences;

import utils.AlertDialogHelper;
import analytics.AnalyticsDispatcher;
import utils.AppVersionProvider;
import utils.DensityConverter;
import utils.LinkProvider;
import utils.UrlOpener;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import localization.LocalizedStrings;
import navigation.NavigationHelper;

import com.auth0.android.authentication.AuthenticationException;

import com.auth0.android.callback.Callback;

/**
 * Settings screen: shows the signed-in profile or a register prompt, opens legal and support
 * links, logs analytics and runs logout through AuthViewModel, receiving the result via
 * Auth0 Callback.
 */
public class SettingsFragment extends BaseFragment implements Callback<Void, AuthenticationException> {
	/**
	 * Label sent with each settings-category event; no shown code assigns it again, so those
	 * events carry an empty label.
	 */
	private String eventLabel = "";
	/**
	 * Created in onViewCreated, so handlers that use it, such as the logout confirmation, need the
	 * view to exist first.
	 */
	private AuthViewModel viewModel;
	private AppViewModelFactory viewModelFactory;


	/**
	 * Kept as fields, unlike the other views, because showUserInfo changes their visibility
	 * whenever the observed user changes.
	 */
	private ImageView logoutIcon;
	private TextView emailText;
	private TextView userTitleText;
	private View registerLayout;
	private ConstraintLayout deleteLayout;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
		DensityConverter.getInstance().applyTo(getActivity(), rootView);
		TextView versionText = rootView.findViewById(R.id.text_version);
		TextView copyrightText = rootView.findViewById(R.id.text_copyright);
		ConstraintLayout creditsLayout = rootView.findViewById(R.id.layout_credits);
		ConstraintLayout privacyPolicyLayout = rootView.findViewById(R.id.layout_privacy_policy);
		ConstraintLayout termsLayout = rootView.findViewById(R.id.layout_terms_conditions);
		ConstraintLayout otherLegalLayout = rootView.findViewById(R.id.layout_other_legal);
		ConstraintLayout aboutElsevierLayout = rootView.findViewById(R.id.layout_about_elsevier);
		ConstraintLayout supportLayout = rootView.findViewById(R.id.layout_support);
		ImageView facebookIcon = rootView.findViewById(R.id.facebookIcon);
		ImageView instagramIcon = rootView.findViewById(R.id.instagramIcon);
		ImageView twitterIcon = rootView.findViewById(R.id.twitterIcon);

		deleteLayout = rootView.findViewById(R.id.layout_delete);
		logoutIcon = rootView.findViewById(R.id.icon_logout);
		emailText = rootView.findViewById(R.id.text_email);
		userTitleText = rootView.findViewById(R.id.title_user);

		registerLayout = rootView.findViewById(R.id.register_layout);
		ConstraintLayout registerButton = rootView.findViewById(R.id.register_button);

		versionText.setText(LocalizedStrings.get(getResources())
				.format(R.string.text_v_dot, AppVersionProvider.getInstance().getVersionName(getContext())));
		String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		copyrightText.setText(LocalizedStrings.get(getResources()).format(R.string.text_copyright, year));

		creditsLayout.setOnClickListener(this::onCreditsClick);

		deleteLayout.setOnClickListener(this::onAccountClick);

		privacyPolicyLayout.setOnClickListener(this::onPrivacyPolicyClick);

		aboutElsevierLayout.setOnClickListener(this::onAboutElsevierClick);

		otherLegalLayout.setOnClickListener(this::onImpressumClick);

		termsLayout.setOnClickListener(this::onTermsClick);

		supportLayout.setOnClickListener(this::onSupportClick);
		logoutIcon.setOnClickListener(this::onLogoutClick);
		registerButton.setOnClickListener(this::onRegisterClick);

		facebookIcon.setOnClickListener(this::onFacebookClick);
		instagramIcon.setOnClickListener(this::onInstagramClick);
		twitterIcon.setOnClickListener(this::onTwitterClick);
		return rootView;
	}

	/**
	 * Navigation runs before the event is logged; the NavController is found through the
	 * settings_frag host in the activity.
	 */
	private void onCreditsClick(View v) {
		NavigationHelper.getNavController(getActivity(), R.id.settings_frag).navigate(R.id.action_settingsFragment_to_creditFragment);
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		AnalyticsDispatcher.getInstance().logEvent(firebaseAnalytics,
				getResources().getString(R.string.txt_events_category_settings),
				getResources().getString(R.string.txt_events_action_further_reading_credits),
				eventLabel);
	}

	/**
	 * Unlike the other rows, opening the account screen logs no analytics event.
	 */
	private void onAccountClick(View v) {
		NavigationHelper.getNavController(getActivity(), R.id.settings_frag).navigate(R.id.action_settingsFragment_to_accountFragment);
	}

	/**
	 * The event is logged before startActivity, so it is recorded even if no installed app can
	 * handle the ACTION_VIEW intent and startActivity throws.
	 */
	private void onFacebookClick(View v) {
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		AnalyticsDispatcher.getInstance().logEvent(
				firebaseAnalytics,
				getResources().getString(R.string.txt_events_category_menu_selection),
				getResources().getString(R.string.txt_events_action_social_media),
				getResources().getString(R.string.txt_events_label_facebook)
		);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LinkProvider.getInstance().getFacebookUrl())));
	}

	private void onInstagramClick(View v) {
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		AnalyticsDispatcher.getInstance().logEvent(
				firebaseAnalytics,
				getResources().getString(R.string.txt_events_category_menu_selection),
				getResources().getString(R.string.txt_events_action_social_media),
				getResources().getString(R.string.txt_events_label_instagram)
		);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LinkProvider.getInstance().getInstagramUrl())));
	}

	private void onTwitterClick(View v) {
		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		AnalyticsDispatcher.getInstance().logEvent(
				firebaseAnalytics,
				getResources().getString(R.string.txt_events_category_menu_selection),
				getResources().getString(R.string.txt_events_action_social_media),
				getResources().getString(R.string.txt_events_label_twitter)
		);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LinkProvider.getInstance().getTwitterUrl())));
	}

	/**
	 * The link is opened through UrlOpener with the fragment's context first, and the settings
	 * event is logged after that.
	 */
	private void onPrivacyPolicyClick(View v) {
		UrlOpener.getInstance().open(getContext(), LinkProvider.getInstance().getPrivacyPolicyUrl());

		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		AnalyticsDispatcher.getInstance().logEvent(firebaseAnalytics,
				getResources().getString(R.string.txt_events_category_settings), //category
				getResources().getString(R.string.txt_events_action_access_privacy_policy), //action
				eventLabel);
	}

	private void onAboutElsevierClick(View v) {
		UrlOpener.getInstance().open(getContext(), LinkProvider.getInstance().getAboutElsevierUrl());

		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		AnalyticsDispatcher.getInstance().logEvent(firebaseAnalytics,
				getResources().getString(R.string.txt_events_category_settings), //category
				getResources().getString(R.string.txt_events_action_access_about_elsevier), //action
				eventLabel);
	}

	private void onImpressumClick(View v) {
		UrlOpener.getInstance().open(getContext(), LinkProvider.getInstance().getImpressumUrl());

		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		AnalyticsDispatcher.getInstance().logEvent(firebaseAnalytics,
				getResources().getString(R.string.txt_events_category_settings), //category
				getResources().getString(R.string.txt_events_action_impressum), //action
				eventLabel);
	}

	private void onTermsClick(View v) {
		UrlOpener.getInstance().open(getContext(), LinkProvider.getInstance().getTermsUrl());

		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		AnalyticsDispatcher.getInstance().logEvent(firebaseAnalytics,
				getResources().getString(R.string.txt_events_category_settings), //category
				getResources().getString(R.string.txt_events_action_access_terms_and_conditions), //action
				eventLabel);
	}

	private void onSupportClick(View v) {
		UrlOpener.getInstance().open(getContext(), LinkProvider.getInstance().getSupportUrl());

		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		AnalyticsDispatcher.getInstance().logEvent(firebaseAnalytics,
				getResources().getString(R.string.txt_events_category_settings), //category
				getResources().getString(R.string.txt_events_action_access_support), //action
				eventLabel);
	}

	/**
	 * The dialog is dismissed first so it cannot stay on screen while logout runs; the result
	 * comes back through onSuccess or onFailure.
	 */
	private void onLogoutConfirmed(AlertDialog dialog) {
		dialog.dismiss();
		viewModel.logout(getActivity(), this);
	}

	/**
	 * Shows a yes/no confirmation with an empty title; only the yes choice is given an action,
	 * which runs onLogoutConfirmed with the dialog.
	 */
	private void onLogoutClick(View v) {
		AlertDialogHelper.getInstance().showConfirmDialog(
				getActivity(),
				"",
				getResources().getString(R.string.text_logout_message),
				getResources().getString(R.string.text_yes),
				(dialog) -> onLogoutConfirmed(dialog),
				getResources().getString(R.string.text_no));
	}

	/**
	 * Opens LoginSignUpActivity with from_welcome_screen set to true and FLAG_ACTIVITY_NEW_TASK
	 * added.
	 */
	private void onRegisterClick(View v) {
		Intent intent = new Intent(getActivity(), LoginSignUpActivity.class);
		intent.putExtra("from_welcome_screen", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	public void onSuccess(Void response) {
		// The tracker session ends first, and local cleanup and navigation follow.
		PendoTracker.INSTANCE.logout();

		// logoutUser runs on an io thread, and subscribe returns at once, so the welcome screen
		// below starts without waiting for the session to be cleared.
		Completable.fromAction(this::logoutUser)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io()).subscribe();
		Intent intent = new Intent(getActivity(), WelcomeActivity.class);
		// NEW_TASK with CLEAR_TASK removes the task's existing activities, so Back cannot return
		// to this settings screen after logout.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	@Override
	public void onFailure(AuthenticationException error) {
		// The dialog is posted to the main thread because view work must run there, whatever
		// thread delivers the failure.
		getActivity().runOnUiThread(this::showConnectionError);
	}

	private void showConnectionError() {
		AlertDialogHelper.getInstance().showMessageDialog(
				getActivity(),
				"",
				getResources().getString(R.string.text_due_to_connection_delay_try_later),
				getResources().getString(R.string.text_ok), null);
	}

	/**
	 * Clears the stored session keyed by the current user's email and resets the
	 * skipped-registration flag to false; onSuccess runs it on the io scheduler.
	 */
	private void logoutUser() throws Exception {
		UserInformation currentUser = UserSessionProvider.getUserSession().getCurrentUser();
		UserSessionProvider.getUserSession().clearSession(currentUser.getEmail());
		AuthPreferences.getInstance(getContext()).saveHasSkippedRegistration(false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// requireContext throws if the fragment is not attached; this runs after onCreateView, so
		// the fields that showUserInfo uses are already set.
		viewModelFactory = AppViewModelFactory.getFactory(requireContext());
		viewModel = new ViewModelProvider(this, viewModelFactory).get(AuthViewModel.class);
		// Observing with the view lifecycle owner stops updates once the view is destroyed, so
		// showUserInfo does not touch the views of a destroyed layout.
		viewModel.getUserInformation().observe(getViewLifecycleOwner(), this::showUserInfo);
	}

	/**
	 * A non-null user shows the title, email, logout icon and account row and hides the register
	 * prompt; null does the reverse and leaves only the register prompt visible among these views.
	 */
	private void showUserInfo(UserInformation userInformation) {
		if (userInformation != null) {
			userTitleText.setText(ContentHelper.getInstance().getDisplayName(userInformation));
			emailText.setText(userInformation.getEmail());
			setProfileVisibility(View.VISIBLE);
			setRegisterVisibility(View.GONE);

		} else {
			setProfileVisibility(View.GONE);
			setRegisterVisibility(View.VISIBLE);
		}
	}

	public void setRegisterVisibility(int status) {
		registerLayout.setVisibility(status);
	}

	/**
	 * Toggles the four views tied to a signed-in profile together: logout icon, email, user title
	 * and the account row.
	 */
	public void setProfileVisibility(int status) {
		logoutIcon.setVisibility(status);
		emailText.setVisibility(status);
		userTitleText.setVisibility(status);
		deleteLayout.setVisibility(status);
	}
}
