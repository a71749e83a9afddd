/*
 * Drives the home screen: a RecyclerView of content categories, a register section, a logo and a
 * marketing opt-in card. onCreate obtains the activity-scoped AuthViewModel. onCreateView builds
 * the adapter with the not-yet-viewed section titles from the injected ContentViewModel and
 * subscribes bindHome to the user information, so each emission rebinds the list, the listeners
 * and the opt-in card. Taps on a category reach homeListener, which logs analytics, picks a
 * destination by the category's home type and records the view on MainActivity. Opt-in choices go
 * from the card through onOptinChoice and optinListener to saveOptinChoice, and onResume refreshes
 * the new-content markers.
 */
package com.garvirio.nurseguide.ui.home;

import app.content.ContentViewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.HomeListener;
import listeners.OptinListener;

import com.elsevier.education.NurseGuideApp.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;
import com.garvirio.favoritemodule.ui.LockedContentDialogFragment;
import com.garvirio.nurseguide.ui.authentification.LoginSignUpActivity;
import com.garvirio.nurseguide.ui.main.ConstraintLayoutHolder;
import com.garvirio.nurseguide.ui.main.MainActivity;
import com.garvirio.optinhomecard_module.Optincard;

import analytics.AnalyticsDispatcher;
import helpers.ConfigProvider;
import utils.DensityConverter;

import chrome.ChromeController;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import navigation.NavigationHelper;

import app.profile.AuthViewModel;
import factory.AppViewModelFactory;

import app.home.PreferenceStore;

import app.assessment.NavBarBinder;

import faq.Language;

import mapping2.EntityMapper;

public class HomeFragment extends HiltBaseFragment implements CategoriesChangedListener {
    /**
     * Section keys that still hold unseen content, taken from getNonViewedForSection; replaced in
     * onCreateView and onResume and handed to the adapter.
     */
    private List<String> sectionTitles= new ArrayList<>();
    AppViewModelFactory viewModelFactory;
    AuthViewModel userViewModel;
    @Inject
    ContentViewModel homeRepository;
    private CategoryAdapter homeAdapter;
    private ConstraintLayout registerSection;
    private ImageView elsevierLogo;
    private Optincard optinCard;
    /**
     * Created by the first bindHome run and kept across later runs, so it stays null until user
     * information has been emitted once.
     */
    private LockedContentDialogFragment lockedContentDialog = null;

    public HomeFragment() {

    }

    private void openLogin(View v)
    {
        Intent login = new Intent(getActivity(), LoginSignUpActivity.class);
        login.putExtra("from_welcome_screen", true);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(login);
    }

    /**
     * Sits between the card callback and saveOptinChoice; the ParseException it declares is caught
     * in onOptinChoice.
     */
    OptinListener optinListener = (optin,optindate) -> {
        this.saveOptinChoice(optin, optindate);
    };

    /**
     * If saving throws ParseException, only the stack trace is printed: the card hiding and the
     * analytics event below are skipped, so the card stays visible.
     */
    private void onOptinChoice(String optindate,boolean optin)
    {
        try {
            optinListener.onOptinSelected(optin, optindate);
            optinCard.setVisibility(View.GONE);

            // Exactly one marketing event is sent per choice, either opt-in selected or
            // ask-me-later selected.
            if(optin) {
                AnalyticsDispatcher.getInstance().sendEvent(FirebaseAnalytics.getInstance(getContext()),
                        getResources().getString(R.string.txt_events_category_marketing),
                        getResources().getString(R.string.txt_events_action_home_optin_selected), "home_opt-in_selected");
            }else {
                AnalyticsDispatcher.getInstance().sendEvent(FirebaseAnalytics.getInstance(getContext()),
                        getResources().getString(R.string.txt_events_category_marketing),
                        getResources().getString(R.string.txt_events_action_home_ask_me_later_selected), "home_ask_me_later_selected");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    HomeListener homeListener = new HomeListener() {
        @Override
        public void onNewContentDismissed() {
            // Depends on bindHome having created the dialog; the two checks keep an instance that
            // is already attached from being shown again, which FragmentManager would reject.
            if (!lockedContentDialog.isVisible() && !lockedContentDialog.isAdded())
                lockedContentDialog.show(getFragmentManager(), "dialog");
        }

        @Override
        public void onContentClicked(View contentView,CompleteHomeCategory completeHomeCategory, int dataOwner,String sectionTitle,boolean isNew) {
            // 2048 = WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            getActivity().getWindow().setFlags(2048, 2048);
            Bundle b = new  Bundle();
            // Index reported to MainActivity after the switch: 5 for dictionary, glossary and
            // Latin, 7 for blog, surviving and year-of-nurse, and 0 for every other type.
            int SECTION_INDEX = 0;
            String section_title_emee = getString(R.string.text_new);
            // Example: a new item tapped by a user with an incomplete profile sends
            // new_content_viewed_anonymous with the section title; items that are not new send no
            // event here.
            String statEvent = "new_content_viewed_";

            if(userViewModel.isProfileIncomplete()){
                statEvent += "anonymous";
            } else {
                statEvent += "connected";
            }

            if(isNew){
                AnalyticsDispatcher.getInstance().sendContentEvent(FirebaseAnalytics.getInstance(getContext()), statEvent, sectionTitle);
            }

            // Each case logs the access-content-card event and navigates within the main_frag
            // graph. Types with no case go straight on to setViewedContent.
            switch (completeHomeCategory.getHomeCategory().getHomeType()){
                case LATIN:
                    b.putBoolean("isWheelVisible", false);
                    // falls through to the glossary handling
                case DICTIONARY:
                case GLOSSARY:
                        AnalyticsDispatcher.getInstance().sendEvent(FirebaseAnalytics.getInstance(getActivity()),getResources().getString(R.string.txt_events_category_home),getResources().getString(R.string.txt_events_action_access_conent_card), DensityConverter.getInstance().resolveString(getContext(), completeHomeCategory.getHomeCategory().getTitle()));

                        b.putInt("Current content type", completeHomeCategory.getHomeCategory().getType());
                        b.putString("glossary_title", DensityConverter.getInstance().resolveString(getContext(), completeHomeCategory.getHomeCategory().getTitle()));
                        // Reads the sub type of the first home section, so the category needs at
                        // least one section; an empty list throws IndexOutOfBoundsException.
                        b.putInt("Current content sub type", completeHomeCategory.getHomeSectionList().get(0).getSubType());
                        b.putString("title chapter", null);
                        b.putInt("postion to scroll inside chapter, only for search", 0);
                        b.putString("text of searched", "");
                        b.putBoolean("from_list_fragment", false);
                        SECTION_INDEX = 5;
                        NavigationHelper.find(getActivity(), R.id.main_frag).navigateWithArgs(R.id.action_homeFragment3_to_glossaryFragment2, b);
                        break;
                // BLOG has no code of its own and shares the surviving-list handling below.
                case BLOG:

                case SURVIVING:
                case YEAR_OF_NURSE:
                    AnalyticsDispatcher.getInstance().sendEvent(FirebaseAnalytics.getInstance(getActivity()), getResources().getString(R.string.txt_events_category_home),getResources().getString(R.string.txt_events_action_access_conent_card), DensityConverter.getInstance().resolveString(getContext(), completeHomeCategory.getHomeCategory().getTitle()));
                    b.putString("EMEE", "ENEA_UK");
                    b.putString("SECTION_TITLE",sectionTitle);
                    b.putString("EMEE_title",section_title_emee);
                    b.putInt("SECTION_INDEX", 7);
                    SECTION_INDEX=7;
                    // The category is converted to a DTO before being stored as Serializable,
                    // whereas FACH below stores the CompleteHomeCategory itself under the same
                    // key.
                    b.putSerializable("Argument intent home",EntityMapper.toHomeCategoryTreeDto(completeHomeCategory));
                    NavigationHelper.find(getActivity(), R.id.main_frag).navigateWithArgs(R.id.action_homeFragment3_to_survivingListFragment, b);

                    break;
                case FACH:
                    AnalyticsDispatcher.getInstance().sendEvent(FirebaseAnalytics.getInstance(getActivity()),getResources().getString(R.string.txt_events_category_home),getResources().getString(R.string.txt_events_action_access_conent_card), DensityConverter.getInstance().resolveString(getContext(), completeHomeCategory.getHomeCategory().getTitle()));

                    b.putSerializable("Argument intent home", completeHomeCategory);
                    NavigationHelper.find(getActivity(), R.id.main_frag).navigateWithArgs(R.id.action_homeFragment3_to_fachListFragment, b);
                    break;
                case CHECKLIST:

                    AnalyticsDispatcher.getInstance().sendEvent(FirebaseAnalytics.getInstance(getActivity()),getResources().getString(R.string.txt_events_category_home),getResources().getString(R.string.txt_events_action_access_conent_card), DensityConverter.getInstance().resolveString(getContext(), completeHomeCategory.getHomeCategory().getTitle()));

                    // Stored through putSerializable, so the sub type travels as a Serializable
                    // value under the content-type key, not through putInt.
                    b.putSerializable("Current content type", completeHomeCategory.getHomeSectionList().get(0).getSubType());
                    NavigationHelper.find(getActivity(), R.id.main_frag).navigateWithArgs(R.id.action_homeFragment3_to_checklist_Fragment, b);
                    break;
                case FP_AND_CC:
                    b.putSerializable("Current content type", completeHomeCategory.getHomeSectionList().get(0).getSubType());
                    NavigationHelper.find(getActivity(), R.id.main_frag).navigateWithArgs(R.id.action_homeFragment3_to_FundamentalProceduresFragment, b);
                    AnalyticsDispatcher.getInstance().sendEvent(FirebaseAnalytics.getInstance(getActivity()),getResources().getString(R.string.txt_events_category_home),getResources().getString(R.string.txt_events_action_access_conent_card), DensityConverter.getInstance().resolveString(getContext(), completeHomeCategory.getHomeCategory().getTitle()));
                    break;
                case MARKETING:
                    AnalyticsDispatcher.getInstance().sendEvent(FirebaseAnalytics.getInstance(getActivity()),getResources().getString(R.string.txt_events_category_home), getResources().getString(R.string.txt_events_action_access_conent_card), getResources().getString(R.string.txt_description_marketing));
                    NavigationHelper.find(getActivity(), R.id.main_frag).navigate(R.id.action_homeFragment3_to_marketingFragment);
                    break;
                case REVISION_CARDS:
                    AnalyticsDispatcher.getInstance().sendEvent(FirebaseAnalytics.getInstance(getActivity()),getResources().getString(R.string.txt_events_category_home),getResources().getString(R.string.txt_events_action_access_conent_card), getResources().getString(R.string.txt_description_revision));
                    // The browser view opens the configured link over the shared
                    // ConstraintLayoutHolder layout and is then titled and set to English, before
                    // navigation to the revision graph.
                    ChromeController.getInstance().open(getActivity(), ConfigProvider.getInstance().getLink(), ConstraintLayoutHolder.constraintLayout);
                    ChromeController.getInstance().setTitle(getResources().getString(R.string.title_revision));
                    ChromeController.getInstance().setLanguage(Language.EN);
                    NavigationHelper.find(getActivity(), R.id.main_frag).navigate(R.id.action_homeFragment3_to_revision_nav_graph);
                    break;
                case LABVALUES:
                    NavigationHelper.find(getActivity(), R.id.main_frag).navigate(R.id.action_homeFragment3_to_labvalueFragment2);
                    AnalyticsDispatcher.getInstance().sendEvent(FirebaseAnalytics.getInstance(getActivity()),getResources().getString(R.string.txt_events_category_home),getResources().getString(R.string.txt_events_action_access_conent_card), DensityConverter.getInstance().resolveString(requireContext(), completeHomeCategory.getHomeCategory().getTitle()));
                    break;
                case CK_ASSESSMENT:
                    // The nav bar is bound to the shared layout before navigating. SECTION_INDEX
                    // goes into the bundle as 0, and the local index also stays 0.
                    new NavBarBinder().bindNavBar(ConstraintLayoutHolder.constraintLayout);
                    b.putInt("SECTION_INDEX", 0);
                    b.putString("EMEE_title", section_title_emee);
                    b.putString("EMEE", "ENEA_UK");
                    b.putString("SECTION_TITLE", DensityConverter.getInstance().resolveString(requireContext(),completeHomeCategory.getHomeCategory().getDescription()));
                    NavigationHelper.find(getActivity(), R.id.main_frag).navigateWithArgs(R.id.action_homeFragment3_to_ckassessmentFragment, b);
                    AnalyticsDispatcher.getInstance().sendEvent(FirebaseAnalytics.getInstance(getActivity()),getResources().getString(R.string.txt_events_category_home),getResources().getString(R.string.txt_events_action_access_conent_card), DensityConverter.getInstance().resolveString(requireContext(), completeHomeCategory.getHomeCategory().getTitle()));
                    break;
            }

            ((MainActivity)getActivity()).setViewedContent(dataOwner,sectionTitle, SECTION_INDEX);
        }
    };


    /**
     * Runs on every emission of the user information LiveData. Each run resets the adapter and
     * listeners; lockedContentDialog is created on the first run only.
     */
    private void bindHome(RecyclerView homeRecycler, ConstraintLayout registerButton,UserInformation userInformation) {

        // With user information, the card sets its visibility from the ask-me-later date and the
        // marketing opt-in; without it the card is hidden. The last branch of this method then
        // sets visibility again from getVisibilityOptin.
        if(userInformation!=null) {
            optinCard.setVisibilityOptin(userInformation.getOptInAskMeLaterDate(),userInformation.getMarketingOptIn());
            optinCard.resetForm();
        }
        else optinCard.setVisibility(View.GONE);

        // The same adapter instance is reattached, with a new LinearLayoutManager on each
        // emission.
        homeRecycler.setAdapter(homeAdapter);
        homeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        homeAdapter.setListener(homeListener);
        // The fragment is handed to the adapter as its footer callback, which is how
        // onCategoriesChanged is reached.
        homeAdapter.setFooterCallback(this);
        // Categories come from PreferenceStore on every run, not from the observed user
        // information.
        homeAdapter.setCategories(PreferenceStore.getCategories());
        if (lockedContentDialog == null) {
            lockedContentDialog = new LockedContentDialogFragment();
            // With request code 1, this fragment is the dialog's target for results in
            // onActivityResult, which does not check the code.
            lockedContentDialog.setTargetFragment(HomeFragment.this, 1);
        }

        registerButton.setOnClickListener((v)-> {
            openLogin(v);
        });

        optinCard.setOnRadioClickListener((optin,optindate)-> {
            onOptinChoice(optin, optindate);
        });

        // The shown event is sent on every emission where the card is to be visible, so repeated
        // emissions can log it more than once.
        if(optinCard.getVisibilityOptin()){
            AnalyticsDispatcher.getInstance().sendEvent(FirebaseAnalytics.getInstance(getContext()), getResources().getString(R.string.txt_events_category_marketing),getResources().getString(R.string.txt_events_action_home_optin_shown), "home_optin_shown");
            optinCard.resetForm();
            optinCard.setVisibility(View.VISIBLE);

        }else optinCard.setVisibility(View.GONE);
    }

    private void updateRegisterSection(UserInformation userInformation) {

        // The register section is visible when there is no user information and hidden once a user
        // is present; the adapter is refreshed afterwards.
        registerSection.setVisibility((userInformation == null || registerSection==null) ? View.VISIBLE : View.GONE);
        homeAdapter.refreshItems();
    }

    /**
     * A ParseException from updateOptIn escapes before the card is hidden, so the card stays
     * visible on failure and the caller handles the exception.
     */
    private void saveOptinChoice(Boolean optin, String optinDate) throws ParseException {
        userViewModel.updateOptIn(optinDate, optin, getContext());

        optinCard.setVisibility(View.GONE);
    }

    /**
     * Refreshes the items without rebinding the adapter, unlike bindHome.
     */
    public void refreshAdapter() {
        homeAdapter.refreshItems();
    }

    @Override
    public void onCategoriesChanged() {
        // Skips all work once the fragment has no activity or the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // ViewModelProviders returns the existing activity-scoped AuthViewModel if there is
            // one, so this factory only matters when none was created yet. Normally this is the
            // same instance as userViewModel from onCreate.
            AppViewModelFactory factory = AppViewModelFactory.create(getActivity().getApplicationContext());
            ViewModelProviders.of(getActivity(),factory).get(AuthViewModel.class).getUserInformation().observe(getViewLifecycleOwner(), userInformation -> {
                updateRegisterSection(userInformation);
            });
            elsevierLogo.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result broadcasts the authenticate action. The locked-content dialog is
        // closed whatever the result.
        if (resultCode == Activity.RESULT_OK) {
            if (getActivity() != null) {
                getActivity().sendBroadcast(new Intent("com.garvirio.core.ACTION_AUTHENTICATE"));

            }
        }
        if (lockedContentDialog != null && lockedContentDialog.isAdded())
            lockedContentDialog.dismiss();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be attached, since getActivity supplies the application context
        // for the factory.
        viewModelFactory = AppViewModelFactory.create(getActivity().getApplicationContext());
        // Activity-scoped, so other fragments of this activity get the same instance for this
        // class. It must exist before onCreateView subscribes to it.
        userViewModel = ViewModelProviders.of(getActivity(),viewModelFactory).get(AuthViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        DensityConverter.getInstance().applyTo(getActivity(), root);

        // homeRepository must already be injected here. The titles seed the adapter, which starts
        // with an empty category list until bindHome sets the categories.
        sectionTitles = homeRepository.getNonViewedForSection("ENEA_UK");
        homeAdapter = new CategoryAdapter(getContext(), new ArrayList<>(), sectionTitles);

        // The shared layout is held in a static field and may not be set yet, hence the null
        // check.
        if (ConstraintLayoutHolder.constraintLayout != null)
            ConstraintLayoutHolder.constraintLayout.setVisibility(View.VISIBLE);

        RecyclerView homeRecycler = root.findViewById(R.id.recycle_view_home);
        ConstraintLayout registerButton = root.findViewById(R.id.register_button);
        registerSection = root.findViewById(R.id.register_section);
        elsevierLogo = root.findViewById(R.id.elsevierLogo);
        optinCard = root.findViewById(R.id.opt_in_card);


        // LiveData delivers only once the view lifecycle is started, so bindHome runs after this
        // method returns and all view fields above are set. The recycler and the button are
        // captured from these locals.
        userViewModel.getUserInformation().observe(getViewLifecycleOwner(), userInformation -> {
            bindHome(homeRecycler, registerButton,userInformation);
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queried again on every resume, so the adapter's selected keys match the repository each
        // time the screen returns to the foreground.
        sectionTitles = homeRepository.getNonViewedForSection("ENEA_UK");
        Log.e("viewedContent", sectionTitles.toString());
        homeAdapter.setSelectedKeys(sectionTitles);
    }
}
