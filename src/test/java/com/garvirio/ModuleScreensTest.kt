/*
 * Starts each module list screen inside HostActivity, lets it build its rows, and reads the shown
 * titles, counts and new badges. Two more tests drive the locked-content dialog and the opt-in
 * card directly. HostApp answers Hilt's getContext flag query, and HostActivity hands out a
 * ModuleFragmentComponent. That component passes the companion's ContentViewModel to each
 * fragment's injector. The view model is rebuilt in @Before over an AppModule database, and
 * newContent seeds the entries that should show as new.
 */
package com.garvirio

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.categories.CategoriesListInjectable
import app.categories.CategoriesListInjector
import app.content.ContentViewModel
import app.databinding.IndicatorLayoutBinding
import app.home.getCompleteCategory
import app.quiz.nav.QuizListFragmentCallback
import app.quiz.nav.QuizListFragmentInjector
import chrome.ChromeController
import com.garvirio.articlesmodule.ui.ArticlesListFragment
import com.garvirio.articlesmodule.ui.ArticlesListFragmentBinder
import com.garvirio.articlesmodule.ui.ArticlesListFragmentInjector
import com.garvirio.ckassesmentcomponent.ui.QuizListFragment
import com.garvirio.engnewcontentindicator.uiControler.IndicatorNew
import com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView.QuestionCategoriesListFragment
import com.garvirio.favoritemodule.ui.LockedContentDialogFragment
import com.garvirio.optinhomecard_module.DateRangeChecker
import com.garvirio.optinhomecard_module.Optincard
import com.elsevier.education.NurseGuideApp.R
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import di.AppModule
import kotlinx.coroutines.runBlocking
import mapping2.toHomeCategoryTreeDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import we.ArticleEntry
import java.util.Date

/**
 * The module screens that the app graph injects, started in a host whose fragment component
 * hands them the ContentViewModel through their own injectors (as app.di.AppComponent does, which
 * is not in the build yet), with the registrations of MedicalApplication, over the shipped content
 * database; and the home screen's locked-content dialog and opt-in card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleScreensTest.HostApp::class)
class ModuleScreensTest {
    /**
     * A new instance per test means a new database each time, which close() shuts afterwards.
     */
    private val application = RuntimeEnvironment.getApplication()
    private val module = AppModule()
    private val database = module.provideAppDatabase(application)

    @Before
    fun register() {
        // Must run before any fragment attaches. The component reads this lateinit property, which
        // would throw if it were unset.
        contentViewModel = module.provideListener(
            module.provideContentRepository(application, module.provideContentDao(database), module.provideIndicatorDao(database))
        )
    }

    @After
    fun close() = database.close()

    @Test
    fun revisionCategoriesListTheContentDatabaseCategoriesWithTheirCountAndNewBadge() {
        // Seeds Fluid balance as new under Revision cards, so only its row should show the badge.
        newContent("Revision cards", "Fluid balance")
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The tab bar starts hidden, and opening the chrome controller must make it visible again,
        // as checked below.
        val tabBar = ConstraintLayout(activity).apply { visibility = View.GONE }
        ChromeController.getInstance().open(activity, "", tabBar)
        ChromeController.getInstance().setTitle("Revision cards")

        // The bundle keys must match the ones the fragment reads, character for character.
        val rows = show(activity, QuestionCategoriesListFragment(), R.id.recycler_view,
            bundleOf("EMEE title" to "new", "EMEE" to "ENEA_UK", "SECTION_TITLE" to "Revision cards"))

        assertEquals(View.VISIBLE, tabBar.visibility)
        assertEquals("Revision cards", activity.requireViewById<TextView>(R.id.title).text.toString())
        // Titles are read through each row's data binding. The subtitle gives each category's
        // question count.
        assertEquals(listOf("Fluid balance", "Medication safety"), rows.map { DataBindingUtil.getBinding<IndicatorLayoutBinding>(it)!!.title.text.toString() })
        assertEquals(listOf("Questions: 2", "Questions: 2"), rows.map { it.requireViewById<TextView>(R.id.subtitle).text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.requireViewById<IndicatorNew>(R.id.indicator).visibility })
    }

    @Test
    fun quizTopicListShowsTheContentDatabaseTopics() {
        // Infection control, the second topic, is the seeded new entry, so only the second row
        // shows the badge.
        newContent("ClinicalKey Student Question Banks", "Infection control")
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        val rows = show(activity, QuizListFragment(), R.id.topic_recycler_view, bundleOf("SECTION_INDEX" to 0, "EMEE_title" to "new", "EMEE" to "ENEA_UK",
            "SECTION_TITLE" to "ClinicalKey Student Question Banks"))

        // The fragment shows its own title, Choose a topic, not the SECTION_TITLE argument.
        assertEquals("Choose a topic", activity.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf("Cardiovascular nursing", "Infection control"), rows.map { it.requireViewById<TextView>(R.id.quiz_name_text).text.toString() })
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.requireViewById<IndicatorNew>(R.id.indicator_new_ck).visibility })
    }

    @Test
    fun articleListShowsTheSectionsOfItsHomeCategory() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Home category 7 is loaded and turned into the DTO that the fragment takes under its
        // argument key.
        val surviving = toHomeCategoryTreeDto(getCompleteCategory(7))

        val rows = show(activity, ArticlesListFragment(), R.id.articles_list, bundleOf("Argument intent home" to surviving, "EMEE_title" to "new",
            "EMEE" to "ENEA_UK", "SECTION_TITLE" to "Surviving", "SECTION_INDEX" to 1))

        // The shown title equals the home_surviving_title resource, not the SECTION_TITLE text.
        assertEquals(activity.getString(R.string.home_surviving_title), activity.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf(R.string.section_fluid_title, R.string.section_wound_title).map { activity.getString(it) },
            rows.map { it.requireViewById<TextView>(R.id.article_title).text.toString() })
        // Only the second row shows its footer.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.requireViewById<View>(R.id.footer).visibility })
    }

    @Test
    fun lockedContentDialogReportsTheChoiceToItsTargetFragment() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val target = ResultFragment()
        // commitNow attaches the target at once, so it is in the fragment manager before it
        // becomes the dialog's target.
        activity.supportFragmentManager.beginTransaction().add(target, "target").commitNow()
        val dialog = LockedContentDialogFragment()
        dialog.setTargetFragment(target, 1)

        dialog.show(activity.supportFragmentManager, "dialog")
        // Idling lets the show transaction finish, so dialog.dialog exists.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.dialog!!.requireViewById<TextView>(R.id.locked_confirm).performClick()
        dialog.dialog!!.requireViewById<TextView>(R.id.locked_cancel).performClick()

        // Confirm reports RESULT_OK and cancel reports RESULT_CANCELED, in click order, through
        // the target's onActivityResult.
        assertEquals(listOf(Activity.RESULT_OK, Activity.RESULT_CANCELED), target.results)
    }

    @Test
    fun optInCardAsksAgainAfterThirtyFullDaysAndReportsTheChoice() {
        val card = Optincard(application)
        val dates = DateRangeChecker.getInstance().formatter
        // One day in milliseconds: 24 × 3,600 × 1,000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        // 31 days and an hour ago is past thirty full days, so the card shows. 29 days ago is not,
        // so the card stays hidden.
        card.setVisibilityOptin(dates.format(Date(System.currentTimeMillis() - 31 * day - 3600 * 1000)), false)
        assertTrue(card.visibilityOptin)
        card.setVisibilityOptin(dates.format(Date(System.currentTimeMillis() - 29 * day)), false)
        assertFalse(card.visibilityOptin)
        // With no stored date and true, the card stays hidden.
        card.setVisibilityOptin(null, true)
        assertFalse(card.visibilityOptin)

        val choices = mutableListOf<Boolean>()
        card.setOnRadioClickListener(object : Optincard.OnRadioClickListener {
            override fun onRadioClick(Date: String?, checkValid: Boolean) {
                choices += checkValid
            }
        })
        val save = card.requireViewById<Button>(R.id.save_button)
        // Save stays disabled until the opt-in radio is chosen, and is disabled again once it has
        // reported the choice.
        assertFalse(save.isEnabled)
        card.requireViewById<RadioButton>(R.id.checkbox_optin_register).performClick()
        assertTrue(save.isEnabled)
        save.performClick()
        assertEquals(listOf(true), choices)
        assertFalse(save.isEnabled)
    }

    /** A new, not yet viewed entry under a section, as the new-content data gives it. */
    private fun newContent(section: String, title: String) = runBlocking {
        val contentDao = module.provideContentDao(database)
        // The section row is stored without a parent at version 1. Its row id becomes the child's
        // parent, so the child counts as new content of that section.
        val parent = contentDao.insertItem(ArticleEntry(null, section, 1, null, true, "ENEA_UK", false)).toInt()
        contentDao.insertItem(ArticleEntry(null, title, 1, parent, false, "ENEA_UK", false))
    }

    /**
     * Attaches the fragment under the content view and runs pending main-looper work. It then lays
     * out the list at 1080 × 1920 so the RecyclerView creates its rows. Only rows that fit that
     * height are returned.
     */
    private fun show(activity: HostActivity, fragment: Fragment, listId: Int, arguments: Bundle): List<View> {
        fragment.arguments = arguments
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().requireViewById<RecyclerView>(listId)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Records each result code it receives, in order, so a test can check what a dialog reported.
     */
    class ResultFragment : Fragment() {
        val results = mutableListOf<Int>()

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            results += resultCode
        }
    }

    /** The application's side of the graph: the fragment getContext flag is not bound. */
    class HostApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Hilt asks the application for this entry point, and the empty set binds no value for the
         * flag.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** An entry-point activity whose fragment component injects as AppComponent's does. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme must be an AppCompat theme set before super.onCreate, or AppCompatActivity
            // fails when it builds its views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        /**
         * Hilt's fragment injection asks the activity for this builder. It ignores the fragment
         * given and builds a new ModuleFragmentComponent each time.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = ModuleFragmentComponent()
            }
        }
    }

    /**
     * Implements the injector interfaces of the three list screens, and each one hands its
     * fragment the companion's contentViewModel.
     */
    class ModuleFragmentComponent : FragmentComponent, GeneratedComponent, ArticlesListFragmentInjector, QuizListFragmentCallback,
        CategoriesListInjectable {
        override fun inject(articlesListFragment: ArticlesListFragment) =
            ArticlesListFragmentBinder.injectPresenter(articlesListFragment, contentViewModel)

        /**
         * The quiz list gets the view model when it is attached rather than through an inject
         * call.
         */
        override fun onAttached(fragment: QuizListFragment) = QuizListFragmentInjector.injectFragmentState(fragment, contentViewModel)

        override fun inject(target: QuestionCategoriesListFragment) = CategoriesListInjector.injectFactory(target, contentViewModel)
    }

    companion object {
        lateinit var contentViewModel: ContentViewModel
    }
}
