/*
 * Hosts a four-tab bottom navigation screen in which each tab has its own fragment container and
 * its own NavController. bindContent runs once to check stored version and first-run flags, bind
 * the frames and tab icons, seed the tab history with home, and start observing the user and
 * status code from AuthViewModel. After that, onClick and onBackPressed move between tabs through
 * tabsHistory. Both go through selectTab, which shows one frame, marks one icon selected, repoints
 * currentNavConroller and logs an analytics event. The navigation callbacks that fragments use
 * each navigate on a fixed tab's NavController.
 */
package com.garvirio.nurseguide.ui.main

import app.content.ContentViewModel
import localization.LocalizedStrings as ResourceHelper
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.glossary.ContentType as CategoryType
import com.elsevier.education.NurseGuideApp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.core.entities.UserInformation
import com.garvirio.nurseguide.ui.authentification.SignInULFragment
import com.garvirio.nurseguide.ui.misc.MainActivityReceiver
import com.garvirio.nurseguide.ui.personalisation.PersonalisationActivity
import com.melvirex.activity.PushFragmentActivity
import profile.ProfileChecker as ProfileChecks
import dh.ActivityCallbacks
import analytics.AnalyticsDispatcher
import utils.DensityConverter
import utils.FragmentReplacer
import utils.AppVersionProvider as VersionProvider
import utils.compareVersionTo
import app.data.local.UserSessionProvider
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import navigation.NavigationHelper
import auth.storage.AuthPreferences as SharedPreferenceManager
import app.navigation.core.NavigationCallback
import app.navigation.compat.NavigationPort
import app.ui.binding.MainTabsBinding
import push.PushNotificationManager
import screens.ContentScreenType
import dagger.hilt.android.AndroidEntryPoint
import personalisation.PersonalisationMode
import navigation.FavoriteRepository
import uf.ViewHighlighter
import app.profile.AuthViewModel
import app.integration.ArticleNavigator
import app.content.sync.resetSync
import app.content.sync.syncTitles
import factory.AppViewModelFactory

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), View.OnClickListener, ArticleNavigator, FavoriteRepository,
    NavigationPort, NavigationCallback {


    /**
     * Built on the first read of miscHelper, with this activity passed in; every later read
     * returns that same instance.
     */
    private val miscLazy = lazy { MainActivityReceiver(this) }
    val miscHelper: MainActivityReceiver
        get() = miscLazy.value

    /**
     * Keys stored in tabsHistory and matched by selectTab, which ignores any other string; they
     * only need to differ from each other.
     */
    private val HOME_TAB = "homeTab"
    private val SEARCH_TAB = "searchTab"
    private val SETTINGS_TAB = "settingsTab"
    private val FAVORITE_TAB = "favoritestab"
    /**
     * Visited tabs in order, with the most recent last. onClick removes a key before adding it
     * again, so each key appears at most once. Example: tapping search and then favorites gives
     * [home, search, favorites], and tapping search again gives [home, favorites, search].
     */
    private val tabsHistory: ArrayList<String> = ArrayList()

    /**
     * Tab icons; isSelected marks the active tab and decides in onClick whether a tap switches
     * tabs or resets the current stack.
     */
    private var mHomeNav: ImageView? = null
    private var mSearchNav: ImageView? = null
    private var mFavoritesNav: ImageView? = null
    private var mSettingsNav: ImageView? = null

    /**
     * One fragment container per tab; each selectTab branch makes its own frame VISIBLE and the
     * other three GONE.
     */
    private var mHomeFrame: FrameLayout? = null
    private var mSearchFrame: FrameLayout? = null
    private var mFavoritesFrame: FrameLayout? = null
    private var mSettingsFrame: FrameLayout? = null

    /**
     * NavController of the tab on screen. bindContent first sets it to main_frag and each
     * selectTab branch replaces it; resetBackStack and onBackPressed dereference it with !!, so it
     * must be set before either runs.
     */
    private var currentNavConroller: NavController? = null

    /**
     * Assigned once in bindContent; other classes can read it but only this class can set it.
     */
    var welcomeViewModel: AuthViewModel? = null
        private set
    private var rootLayout: View? = null
    lateinit var viewModel: ContentViewModel
    private val compositeDis: CompositeDisposable = CompositeDisposable()

    override fun getLayoutResId(): Int {
        return R.layout.activity_home
    }

  /**
   * Runs for each user value AuthViewModel emits. A null user only switches the settings icon to
   * its signed-out version. A non-null user gets the signed-in icon and then goes through either
   * the email verification check or the profile completion check.
   */
  private fun handleUserInformation(context: MainActivity, userInformation: UserInformation?) {
      if (userInformation != null) {
          context.mSettingsNav?.setImageDrawable(
              context.getDrawable(R.drawable.selector_nav_settings)
          )
          // Only an explicit false starts the verify-email flow; any other value goes to the else
          // branch.
          val v = userInformation.emailVerified
          if (v == false) {
              // The session is cleared before the sign-in fragment appears, so the unverified user
              // is signed out locally.
              UserSessionProvider.getInstance().clearSession()
              // Replacing into android.R.id.content, the activity's root content view, puts the
              // verify-email screen over the whole tab layout.
              FragmentReplacer.getInstance().replace(
                  context.supportFragmentManager,
                  android.R.id.content,
                  SignInULFragment.newInstance(ContentScreenType.VERIFY_EMAIL_UL)
              )
          } else {
              val isAnswered = userInformation.isDataCaptureAnswered
              // Prompts only when data capture is unanswered and at least one of the two checks
              // fails. Example: unanswered, with core details present and optional details
              // missing, starts PersonalisationActivity; once answered, it never prompts.
              if (!isAnswered &&
                  (!ProfileChecks.hasCoreDetails(userInformation) || !ProfileChecks.hasOptionalDetails(userInformation))
              ) {
                  val bundle = Bundle()
                  // The mode travels as a serializable extra under this exact key string, so the
                  // receiving screen must read it under the same string.
                  bundle.putSerializable(
                      "Argument intent personalisation",
                      PersonalisationMode.TO_COMPLETE_PROFILE_INFO
                  )
                  val intent =
                      Intent(context, PersonalisationActivity::class.java)
                  intent.putExtras(bundle)
                  context.startActivity(intent)
              }
          }
      } else {
          context.mSettingsNav?.setImageDrawable(
              context.getDrawable(R.drawable.selector_nav_settings_not_logged)
          )
      }
  }

    // The observed value is applied directly as the tab bar's visibility
    private fun  applyNavBarVisibility(container: ConstraintLayout, statusCode: Int?) {
        // Precondition: the value must be non-null and one of the View visibility constants, since
        // !! throws on null.
        container.visibility = statusCode!!
    }

    /**
     * Launches on a new IO scope that is not tied to this activity's lifecycle, so the call
     * returns at once and the write can finish after the activity is gone.
     */
    fun setViewedContent(sectionId: Int, title: String, index: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.addViewedContent(
                title,
                title,
                index,
                "ENEA_UK"
            )
        }
    }

    /**
     * Called from onClick when the already selected tab is tapped again, with that tab's key.
     */
    private fun resetBackStack(resource: String?) {
        // Pops until no screen is left before the current one, leaving only the start destination
        // of the current tab's graph.
        while (currentNavConroller!!.previousBackStackEntry != null && currentNavConroller!!.popBackStack()) {
            Log.d("currentNavConroller ", "clear stack")
        }
        // Only the search tab also sends the clear-search broadcast, through
        // PushFragmentActivity.currentActivity; if that is null, nothing is sent.
        if (resource == SEARCH_TAB) PushFragmentActivity.currentActivity
            ?.sendBroadcast(Intent("com.garvirio.CLEAR_SEARCH"))
    }

    /**
     * Each branch points currentNavConroller at its tab, shows its frame, selects only its icon
     * and picks the analytics action string id. All four branches use the home category. An
     * unknown key returns before any change or logging. This method never touches tabsHistory;
     * callers keep that list in step.
     */
    private fun selectTab(resource: String?) {
        var category: String
        var action: Int
        when (resource) {
            HOME_TAB -> {
                currentNavConroller = NavigationHelper.getNavController(
                    this@MainActivity, R.id.main_frag
                )
                mHomeFrame?.visibility = View.VISIBLE
                mSearchFrame?.visibility = View.GONE
                mFavoritesFrame?.visibility = View.GONE
                mSettingsFrame?.visibility = View.GONE
                mSearchNav?.isSelected = false
                mFavoritesNav?.isSelected = false
                mSettingsNav?.isSelected = false
                mHomeNav?.isSelected = true
                category = resources.getString(R.string.txt_events_category_home)
                action = R.string.txt_events_action_access_conent_card
            }
            SEARCH_TAB -> {
                currentNavConroller = NavigationHelper.getNavController(
                    this@MainActivity, R.id.search_frag
                )
                mSearchFrame?.visibility = View.VISIBLE
                mHomeFrame?.visibility = View.GONE
                mFavoritesFrame?.visibility = View.GONE
                mSettingsFrame?.visibility = View.GONE
                mSearchNav?.isSelected = true
                mHomeNav?.isSelected = false
                mFavoritesNav?.isSelected = false
                mSettingsNav?.isSelected = false
                category = resources.getString(R.string.txt_events_category_home)
                action = R.string.txt_events_action_access_search
            }
            SETTINGS_TAB -> {
                currentNavConroller = NavigationHelper.getNavController(
                    this@MainActivity, R.id.settings_frag
                )
                mHomeFrame?.visibility = View.GONE
                mSearchFrame?.visibility = View.GONE
                mFavoritesFrame?.visibility = View.GONE
                mSettingsFrame?.visibility = View.VISIBLE
                mSettingsNav!!.isSelected = true
                mHomeNav?.isSelected = false
                mFavoritesNav?.isSelected = false
                mSearchNav?.isSelected = false
                category = resources.getString(R.string.txt_events_category_home)
                action = R.string.txt_events_action_access_settings
            }
            FAVORITE_TAB -> {
                currentNavConroller = NavigationHelper.getNavController(
                    this@MainActivity, R.id.favorites_frag
                )
                mHomeFrame?.visibility = View.GONE
                mSearchFrame?.visibility = View.GONE
                mSettingsFrame?.visibility = View.GONE
                mFavoritesFrame!!.visibility = View.VISIBLE
                mHomeNav?.isSelected = false
                mSearchNav?.isSelected = false
                mSettingsNav?.isSelected = false
                mFavoritesNav?.isSelected = true
                category = resources.getString(R.string.txt_events_category_home)
                action = R.string.txt_events_action_access_favorites
            }
            else -> {
                return
            }
        }
        // One event per successful switch, with the action string resolved from the chosen id and
        // an empty label.
        AnalyticsDispatcher.getInstance().logEvent(
            FirebaseAnalytics.getInstance(this),
            category, resources.getString(action), ""
        )
    }

    /**
     * The navigation on the home tab's controller happens first for every type. A type that falls
     * to else still navigates and only skips the event. Example: BLOG navigates, then logs the
     * blog category with the article-clicked action and the title as label.
     */
    override fun navigateToArticle(bundle: Bundle, type: CategoryType, title: String) {
        val navController = NavigationHelper.getNavController(this@MainActivity, R.id.main_frag)
        navController.navigate(R.id.action_survivingListFragment_to_survivingContentFragment, bundle)
        var tag: Int
        when (type) {
            CategoryType.YEAR_OF_NURSE -> {
                tag = R.string.txt_events_category_YearOfNurseContentArticles
            }
            CategoryType.BLOG -> {
                tag = R.string.txt_events_category_BlogContentArticles
            }
            CategoryType.SURVIVING -> {
                tag = R.string.txt_events_category_SurvivalContentArticles
            }
            else -> {
                return
            }
        }
        AnalyticsDispatcher.getInstance().logEvent(
            FirebaseAnalytics.getInstance(this@MainActivity),
            resources.getString(tag),
            resources.getString(R.string.txt_events_action_article_clicked),
            title
        )
    }

    /**
     * Uses the favorites tab's controller whatever tab is on screen, so the dialog is added to
     * that tab's stack.
     */
    override fun navigateToFavoriteDialog(bundle: Bundle) {
        val navController = NavigationHelper.getNavController(this, R.id.favorites_frag)
        navController.navigate(R.id.favoriteBottomDialogFragment, bundle)
    }

    /**
     * The label combines the title with a string looked up by building a name from "txt_section"
     * plus the section number. For example, section 3 looks up "txt_section3". The highlight shown
     * afterwards on rootLayout is removed by hideTooltip.
     */
    override fun onFavoriteAdded(title: String, sectionForFavorite: Int) {
        AnalyticsDispatcher.getInstance().logEvent(
            (FirebaseAnalytics.getInstance(this)),
            resources.getString(R.string.txt_event_name_favorites),
            resources.getString(R.string.txt_event_action_clicked_add_favorites),
            resources.getString(
                R.string.txt_event_label_add_favorites,
                title, DensityConverter.getInstance().getLocalizedString(
                    this, "txt_section" + sectionForFavorite
                )
            )
        )
        ViewHighlighter.show(
            rootLayout, this
        )
    }

    /**
     * This and the next three callbacks navigate with action ids defined from the favorites
     * fragment on the favorites_frag controller, so that controller must be on that fragment when
     * they are called.
     */
    override fun navigateToGlossary(bundle: Bundle) {
        NavigationHelper.getNavController(this, R.id.favorites_frag)
            .navigate(R.id.action_favoritesFragment_to_glossaryFragment, bundle)
    }

    override fun navigateToLabValues(bundle: Bundle) {
        NavigationHelper.getNavController(this, R.id.favorites_frag)
            .navigate(R.id.action_favoritesFragment_to_labvalueFragment2, bundle)
    }

    override fun navigateToChecklist(bundle: Bundle) {
        NavigationHelper.getNavController(this, R.id.favorites_frag)
            .navigate(R.id.action_favoritesFragment_to_checklistFragment, bundle)
    }

    override fun navigateToGlossaryFromFavorites(bundle: Bundle) {
        NavigationHelper.getNavController(this, R.id.favorites_frag)
            .navigate(R.id.action_favoritesFragment_to_nestedListFragment, bundle)
    }

    /**
     * Unlike navigateToFavoriteDialog, this opens the same dialog destination on the search tab's
     * controller.
     */
    override fun navigateToFavoriteBottomDialog(bundle: Bundle) {
        NavigationHelper.getNavController(this, R.id.search_frag)
            .navigate(R.id.favoriteBottomDialogFragment, bundle)
    }

    /**
     * Example: history is [home, search] and search is at its root. Back removes search and
     * selects home, without clearing home's stack. The next back at home's root finishes the
     * activity.
     */
    override fun onBackPressed() {
        // Once the current tab's stack is at its root (no screen before it), back switches tabs or
        // leaves instead of popping.
        if (currentNavConroller!!.previousBackStackEntry == null || !currentNavConroller!!.popBackStack()) {
            // check if is at root
            if (tabsHistory.size == 1) {
                // Only one tab is left in history, so back leaves the activity.
                finish()
            } else {
                // remove the active tab
                tabsHistory.removeAt(tabsHistory.size - 1)
                // get the new active tab
                val newActiveTab = tabsHistory[tabsHistory.size - 1]
                // select the new active tab
                selectTab(newActiveTab)
            }
        }
    }

    override fun hideTooltip() {
        ViewHighlighter.hide(rootLayout, this)
    }

    /**
     * Every tab tap is tracked first. A tap on an unselected tab moves its key to the end of
     * tabsHistory, switches to it and returns. A tap on the tab already selected falls through to
     * resetBackStack with that tab's key. Clicks from any other view return without effect.
     */
    override fun onClick(view: View) {
        val tag: String
        when (view.id) {
            R.id.home_nav -> {
                tag = HOME_TAB
                DensityConverter.getInstance().trackTabClick(this, view)
                // isSelected is read before selectTab changes it, so it still reflects the tab
                // that was active before this tap.
                if (!mHomeNav!!.isSelected) {
                    tabsHistory.remove(HOME_TAB)
                    tabsHistory.add(HOME_TAB)
                    selectTab(HOME_TAB)
                    return
                }
            }
            R.id.search_nav -> {
                tag = SEARCH_TAB
                DensityConverter.getInstance().trackTabClick(this, view)
                if (!mSearchNav!!.isSelected) {
                    tabsHistory.remove(SEARCH_TAB)
                    tabsHistory.add(SEARCH_TAB)
                    selectTab(SEARCH_TAB)
                    return
                }
            }
            R.id.setting_nav -> {
                tag = SETTINGS_TAB
                DensityConverter.getInstance().trackTabClick(this, view)
                if (!mSettingsNav!!.isSelected) {
                    tabsHistory.remove(SETTINGS_TAB)
                    tabsHistory.add(SETTINGS_TAB)
                    selectTab(SETTINGS_TAB)
                    return
                }
            }
            R.id.favorite_nav -> {
                tag = FAVORITE_TAB
                DensityConverter.getInstance().trackTabClick(this, view)
                if (!mFavoritesNav!!.isSelected) {
                    tabsHistory.remove(FAVORITE_TAB)
                    tabsHistory.add(FAVORITE_TAB)
                    selectTab(FAVORITE_TAB)
                    return
                }
            }
            else -> {
                return
            }
        }
        // Tapping the already selected tab returns it to its root
        resetBackStack(tag)
    }

    /**
     * The intent receiver is unregistered before super.onDestroy, and the disposables are cleared
     * after it.
     */
    override fun onDestroy() {
        unregisterIntentReceiver()
        super.onDestroy()
        compositeDis.clear()
    }

    /**
     * Order matters here. The version and first-run flags are settled before syncTitles reads
     * them. Frames, icons and currentNavConroller are all assigned before listeners and observers
     * that can call selectTab or handleUserInformation are attached.
     */
    override fun bindContent(savedInstanceState: Bundle?, viewDataBinding: ViewDataBinding) {
        PushNotificationManager.getInstance().dispatchPushNotification(this)
        val binding = viewDataBinding as MainTabsBinding
        val constraintLayout = binding.tabBar.layoutTabBar
        // Publishes the tab bar layout through ConstraintLayoutHolder; the status-code observer
        // below also changes its visibility.
        ConstraintLayoutHolder.constraintLayout = constraintLayout
        // An older stored version means the app was updated: reset sync state and store the new version
        if (SharedPreferenceManager.getInstance(applicationContext).getOldVersion().compareVersionTo(
                ResourceHelper.getInstance(resources).getString(
                R.string.text_v_dot,
                VersionProvider.getInstance().getVersionCode(applicationContext))
        ) < 0) {
            // After the reset, the current version string is saved, so the comparison above no
            // longer finds an older version on later launches.
            resetSync()
            SharedPreferenceManager.getInstance(applicationContext).saveOldVersion(
                ResourceHelper.getInstance(resources).getString(
                R.string.text_v_dot,
                VersionProvider.getInstance().getVersionCode(applicationContext))
            )
            // Writing false here means the first-time block below cannot run in the same call as
            // an update.
            SharedPreferenceManager.getInstance(applicationContext).saveFirstTimeEnteringV2(false)
        }
        // Runs only while the first-time flag is false and the V2 flag is true. It sets first-time
        // to true and turns off the what's-new flag, so this block does not run again.
        if (!SharedPreferenceManager.getInstance(applicationContext).getFirstTime() &&
            SharedPreferenceManager.getInstance(applicationContext).getFirstTimeEnteringV2()
        ) {
            SharedPreferenceManager.getInstance(applicationContext).saveFirstTime(true)
            SharedPreferenceManager.getInstance(applicationContext).saveShowWhatsNew(false)
        }
        // Receives the first-time flag as it stands after the update and first-run steps above.
        syncTitles(SharedPreferenceManager.getInstance(applicationContext).getFirstTime())

        rootLayout = binding.rootLayout
        mHomeFrame = binding.mainFrame
        mSearchFrame = binding.searchFrame
        mSettingsFrame = binding.settingsFrame
        mFavoritesFrame = binding.favoritesFrame

        currentNavConroller =
            NavigationHelper.getNavController(this, R.id.main_frag)
        val tabBar = binding.tabBar

        mHomeNav = tabBar.homeNav
        mSearchNav = tabBar.searchNav
        mFavoritesNav = tabBar.favoritesNav
        mSettingsNav = tabBar.settingsNav

        // Starts history at home and selects the home icon, which matches currentNavConroller
        // being set to main_frag above; this path does not change frame visibility.
        tabsHistory.add(HOME_TAB)
        mHomeNav?.isSelected = true
        mHomeNav?.setOnClickListener(this)
        mSearchNav?.setOnClickListener(this)
        mFavoritesNav?.setOnClickListener(this)
        mSettingsNav?.setOnClickListener(this)

        // Scoped to this activity through ViewModelProvider, so configuration changes reuse the
        // same instance.
        welcomeViewModel = ViewModelProvider(
            this,
            AppViewModelFactory.welcomeFactory(applicationContext)
        )[AuthViewModel::class.java]
        // Observed with the activity as lifecycle owner, so each emitted user reaches
        // handleUserInformation only while the activity is active.
        welcomeViewModel?.getUserInformation()?.observe(
            this
        ) { user ->
            handleUserInformation(
                this,
                user
            )
        }
        // Keyed by the current session user's id, which may be null. A stored 0 is replaced with
        // 1; any other value is left unchanged.
        val value = SharedPreferenceManager.getInstance(applicationContext).getNewContentVersion(
            UserSessionProvider.getInstance().userInformation?.id
        )
        Log.i("versiongjrzk", "activityCreated: $value")
        if (value == 0) {
            SharedPreferenceManager.getInstance(applicationContext).saveNewContentVersion(
                UserSessionProvider.getInstance().userInformation?.id,
                1
            )
        }
        // Each status code becomes the tab bar's visibility through applyNavBarVisibility.
        welcomeViewModel?.getStatusCode()?.observe(
            this
        ) { code ->
            applyNavBarVisibility(
                constraintLayout,
                code
            )
        }
        // Registration happens last, once the views, navigation state and observers are in place.
        ActivityCallbacks.registerNotifications(this)
        ActivityCallbacks.registerDeepLinks(this)
        ActivityCallbacks.registerSession(this)
        ActivityCallbacks.registerTabs(this)
        // Paired with unregisterIntentReceiver in onDestroy.
        registerIntentReceiver()
    }


}
