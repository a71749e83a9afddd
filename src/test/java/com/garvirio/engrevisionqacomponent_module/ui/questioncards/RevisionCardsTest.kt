/*
 * Covers the revision cards reached from the home's revision category: the category list, the
 * ViewPager2 of cards, the card flip between question and answer, and the reference dialog.
 * openCategory starts the app, taps the category and opens one category. card() finds the view
 * bound at the pager's current item, and page() jumps there without animation and idles. The last
 * test seeds new revision content for a signed-in user to check the new badges.
 */
package com.garvirio.engrevisionqacomponent_module.ui.questioncards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import chrome.ChromeController
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.engnewcontentindicator.uiControler.IndicatorNew
import com.garvirio.nurseguide.HomeRoute
import com.garvirio.nurseguide.HomeRoute.destination
import com.garvirio.nurseguide.HomeRoute.rows
import com.garvirio.nurseguide.ui.main.MainActivity
import app.data.local.UserSessionProvider
import com.garvirio.core.entities.UserInformation
import di.AppModule
import java.util.Date
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import we.ArticleEntry

/** The revision cards from the home's revision category: categories, card pager, reference dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RevisionCardsTest {
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun MainActivity.categories() = requireViewById<RecyclerView>(R.id.recycler_view).rows()

    /** The home's revision category, then the category in row [row]. */
    private fun openCategory(row: Int): MainActivity {
        val main = HomeRoute.start()
        main.tap(REVISION)
        main.categories()[row].performClick()
        HomeRoute.idle()
        return main
    }

    /**
     * Inside with(HomeRoute), the HomeRoute receiver is the nearer scope, so tap(row) on the
     * activity resolves to HomeRoute's extension rather than back to this function. The home list
     * is looked up first, which fails if recycle_view_home is absent.
     */
    private fun MainActivity.tap(row: Int) = with(HomeRoute) {
        requireViewById<RecyclerView>(R.id.recycle_view_home).rows()
        this@tap.tap(row)
    }

    private fun MainActivity.pager() = requireViewById<ViewPager2>(R.id.view_pager)

    /**
     * The first child of a ViewPager2 is its internal RecyclerView. The holder at currentItem is
     * the card on screen, and !! fails if none is bound.
     */
    private fun MainActivity.card(): View =
        (pager().getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager().currentItem)!!.itemView

    private fun MainActivity.page(item: Int) {
        // Passing false moves without the scroll animation, so one idle settles the page.
        pager().setCurrentItem(item, false)
        HomeRoute.idle()
    }

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun View.shown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun aCategoryOpensAtItsFirstQuestionAndTheCounterAndTitleFollowThePage() {
        val main = openCategory(1)
        assertEquals(R.id.questionAnswerFragment, main.destination())
        // The app chrome is hidden while the cards show; the last test checks that it is visible
        // again on the category list.
        assertEquals(View.GONE, ChromeController.chromeView().visibility)
        // The pager holds every category's cards in one row: Fluid balance at items 0 and 1,
        // Medication safety at 2 and 3. Opening category 1 therefore lands on item 2, shown as
        // question 1 of 2.
        assertEquals(2, main.pager().currentItem)
        assertEquals("What are the five rights of medication?", main.card().text(R.id.question_text))
        assertEquals(listOf("Medication safety", "Question 1 of 2"), listOf(main.text(R.id.title_text), main.text(R.id.counter_text)))

        // Item 3 is Medication safety's second card. Going back to item 1 switches the title to
        // Fluid balance, at its second card.
        main.page(3)
        assertEquals(listOf("Medication safety", "Question 2 of 2"), listOf(main.text(R.id.title_text), main.text(R.id.counter_text)))
        main.page(1)
        assertEquals(listOf("Fluid balance", "Question 2 of 2"), listOf(main.text(R.id.title_text), main.text(R.id.counter_text)))
    }

    @Test
    fun aTapFlipsACardBetweenQuestionAndAnswerAndOnlyAReferencedAnswerOffersItsReference() {
        val main = openCategory(0)
        val first = main.card()
        assertEquals(listOf("Question", "Tap to reveal the answer"), listOf(first.text(R.id.question_label), first.text(R.id.reveal_answer_label)))
        // A tap on the question shows the answer and, because this card has a reference, the
        // reference button; a tap on the answer flips back and hides both.
        first.requireViewById<View>(R.id.question_text).performClick()
        assertEquals(listOf(false, true, true), listOf(first.shown(R.id.question_text), first.shown(R.id.answer_text), first.shown(R.id.reference_button)))
        assertEquals("Thirst, dark urine, dry mucous membranes and a raised heart rate.", first.text(R.id.answer_text))
        first.requireViewById<View>(R.id.answer_text).performClick()
        assertEquals(listOf(true, false, false), listOf(first.shown(R.id.question_text), first.shown(R.id.answer_text), first.shown(R.id.reference_button)))

        // Another card shown in between: the flipped first card still flips back at one tap.
        first.requireViewById<View>(R.id.card_layout).performClick()
        main.page(1)
        main.page(0)
        // The answer state after paging back is read rather than assumed, so the check holds
        // whether the card kept its flip or was rebound; one tap must still invert it.
        val answerShown = main.card().shown(R.id.answer_text)
        main.card().requireViewById<View>(R.id.card_layout).performClick()
        assertEquals(!answerShown, main.card().shown(R.id.answer_text))

        // The second card has no reference.
        main.page(1)
        val second = main.card()
        second.requireViewById<View>(R.id.card_layout).performClick()
        assertEquals(listOf(false, true, false), listOf(second.shown(R.id.question_text), second.shown(R.id.answer_text), second.shown(R.id.reference_button)))
    }

    @Test
    fun theReferenceButtonOpensTheReferenceDialogAndCloseReturnsToTheCard() {
        val main = openCategory(0)
        // The card is flipped first, since the reference button shows only on the answer side.
        main.card().requireViewById<View>(R.id.card_layout).performClick()
        main.card().requireViewById<View>(R.id.reference_button).performClick()
        HomeRoute.idle()

        // getLatestDialog returns the last dialog shown in this test.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Fluid balance chart", dialog.requireViewById<TextView>(R.id.reference_title).text.toString())
        assertEquals("Reference", dialog.requireViewById<TextView>(R.id.reference_body).text.toString())
        val picture = dialog.requireViewById<ImageView>(R.id.reference_picture)
        assertEquals(View.VISIBLE, picture.visibility)
        assertEquals(R.drawable.ref_fluid_chart, shadowOf(picture.drawable).createdFromResId)

        dialog.requireViewById<View>(R.id.close_button).performClick()
        HomeRoute.idle()
        assertFalse(dialog.isShowing)
        assertEquals(R.id.questionAnswerFragment, main.destination())
        // Closing the dialog leaves the card flipped to its answer.
        assertEquals(true, main.card().shown(R.id.answer_text))
    }

    @Test
    fun theNextArrowReturnsToTheCategoriesWhereTheViewedOneIsNoLongerNew() {
        // A signed-in user (viewed content is kept per user), and new revision content under the
        // keys the home opens the list with (no section, no app name).
        UserSessionProvider.getUserSession().saveUserInformation(UserInformation("auth0|7", "ann@example.org", true, true, true, "Ann", Date(0)))
        val main = HomeRoute.start()
        val module = AppModule()
        val database = module.provideAppDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            val dao = module.provideContentDao(database)
            // insertItem returns the new row's id, which becomes the parent of both category
            // entries, so they sit under the same empty-named parent.
            val parent = dao.insertItem(ArticleEntry(null, "", 1, null, true, "", false)).toInt()
            listOf("Fluid balance", "Medication safety").forEach { dao.insertItem(ArticleEntry(null, it, 1, parent, false, "", false)) }
        }
        database.close()
        main.tap(REVISION)
        val badges = { main.categories().map { it.requireViewById<IndicatorNew>(R.id.indicator).visibility } }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), badges())

        main.categories()[0].performClick()
        HomeRoute.idle()
        // The next arrow leaves the cards for the category list.
        main.requireViewById<View>(R.id.next_button).performClick()
        HomeRoute.idle()
        assertEquals(R.id.questionCategoriesListFragment, main.destination())
        assertEquals(View.VISIBLE, ChromeController.chromeView().visibility)
        // Only the opened category, row 0, loses its badge; row 1 stays new.
        assertEquals(listOf(View.GONE, View.VISIBLE), badges())
    }

    companion object {
        /**
         * Position passed to HomeRoute's tap to open the revision category.
         */
        const val REVISION = 6
    }
}
