/*
 * Exercises the knowledge-check quiz end to end. A user row is stored before each test, HomeRoute
 * opens the topic list, and the helpers pick a topic, touch a choice and press the primary (check)
 * and secondary (next) buttons, idling after each touch. The tests follow a topic from its first
 * question through the wrong-answer marks and hints to the result screen, retry and finish. They
 * also run the same list from AssessmentActivity and round-trip a topic through its Moshi adapter.
 */
package com.garvirio.ckassesmentcomponent.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.assessment.ChoiceDrawables
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.ckassesmentcomponent.data.PFCKTopic
import com.garvirio.core.entities.UserInformation
import com.garvirio.nurseguide.HomeRoute
import com.garvirio.nurseguide.HomeRoute.destination
import com.garvirio.nurseguide.HomeRoute.rows
import com.garvirio.nurseguide.HomeRoute.tap
import com.garvirio.nurseguide.ui.main.MainActivity
import com.squareup.moshi.Moshi
import core.DataLocator
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** The CK quiz from the home's knowledge-check category (it needs an account: a user is signed in). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class QuizTest {
    /**
     * Position passed to HomeRoute.open and tap to reach the quiz's topic list.
     */
    private val ck = 8

    @Before
    fun signIn() {
        // apply runs before insertUser, so the stored row already has its data-capture answer set.
        DataLocator.userDao().insertUser(UserInformation("u1", "ann@example.org", true, true, true, "Ann", Date()).apply { setDataCaptureAnswered(true) })
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Sends a down and then an up at (1, 1), 10 ms apart with one down time, so the view's touch
     * handling sees a full tap. It then idles through HomeRoute so the screen's reaction has
     * settled before the next check.
     */
    private fun View.touch() {
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        HomeRoute.idle()
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun View.choices() = requireViewById<RecyclerView>(R.id.recycler_view).rows()

    /** Opens the topic in [row] of the topic list. */
    private fun MainActivity.topic(row: Int): View {
        // The destination check fails at once if the click did not open the question screen;
        // main_frag is the view the other helpers search in.
        requireViewById<RecyclerView>(R.id.topic_recycler_view).rows()[row].performClick()
        HomeRoute.idle()
        assertEquals(R.id.ckQuestionFragment, destination())
        return requireViewById(R.id.main_frag)
    }

    /** Picks the choice in [row], checks it and goes on. */
    private fun View.answer(row: Int) {
        // Order matters: the check button stays disabled until a choice is selected, and the next
        // button stays invisible until the check.
        choices()[row].touch()
        requireViewById<View>(R.id.primary_button).touch()
        requireViewById<View>(R.id.secondary_button).touch()
    }

    @Test
    fun aTopicShowsItsFirstQuestionWithItsChoices() {
        val quiz = HomeRoute.open(ck).topic(1)
        assertEquals("Infection control", quiz.text(R.id.title_text))
        assertEquals("Question 1 of 2", quiz.text(R.id.status_text))
        assertEquals("How long should hand rubbing with alcohol gel last?", quiz.text(R.id.description_text))
        assertEquals(listOf("5 seconds", "20 to 30 seconds", "2 minutes"), quiz.choices().map { it.text(R.id.answer_name_text) })
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), quiz.choices().map { it.requireViewById<View>(R.id.hint_text).visibility })
    }

    @Test
    fun checkingWithNoChoiceSelectedDoesNothing() {
        val quiz = HomeRoute.open(ck).topic(1)
        val check = quiz.requireViewById<View>(R.id.primary_button)
        // With no choice, the check button is disabled, so the touch leaves both buttons as they
        // were: check visible, next still invisible.
        assertFalse(check.isEnabled)
        check.touch()
        assertEquals(View.VISIBLE, check.visibility)
        assertEquals(View.INVISIBLE, quiz.requireViewById<View>(R.id.secondary_button).visibility)
    }

    @Test
    fun aCheckedWrongChoiceShowsItAndTheCorrectOneWithTheirHintsAndNextGoesOn() {
        val quiz = HomeRoute.open(ck).topic(1)
        quiz.choices()[0].touch()
        quiz.requireViewById<View>(R.id.primary_button).touch()

        // createdFromResId gives the drawable resource each mark was loaded from, for comparison
        // with ChoiceDrawables.
        val marks = quiz.choices().map { shadowOf(it.requireViewById<ImageView>(R.id.selected_image).drawable).createdFromResId }
        // Choice 0 was picked and is wrong, so it gets the wrong mark, and choice 1, the correct
        // answer, gets the correct mark. Choice 2 is neither picked nor correct, so its mark stays
        // invisible and its hint gone.
        assertEquals(listOf(ChoiceDrawables.wrongImage, ChoiceDrawables.correctImage), marks.take(2))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), quiz.choices().map { it.requireViewById<View>(R.id.selected_image).visibility })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), quiz.choices().map { it.requireViewById<View>(R.id.hint_text).visibility })
        assertEquals("Until the hands are dry.", quiz.choices()[1].text(R.id.hint_text))

        quiz.requireViewById<View>(R.id.secondary_button).touch()
        assertEquals("Question 2 of 2", quiz.text(R.id.status_text))
        assertEquals("When should hands be cleaned?", quiz.text(R.id.description_text))
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), quiz.choices().map { it.requireViewById<View>(R.id.selected_image).visibility })
    }

    @Test
    fun afterTheLastQuestionTheResultShowsAndRetryRunsTheTopicAgain() {
        val main = HomeRoute.open(ck)
        val quiz = main.topic(0)
        // Topic 0 has two questions, so two answers reach the result screen whichever choices are
        // right.
        quiz.answer(0)
        quiz.answer(1)
        assertEquals(R.id.ckResultFragment, main.destination())

        // label on the result screen retries: it returns to question 1 of the same topic.
        quiz.requireViewById<View>(R.id.label).performClick()
        HomeRoute.idle()
        assertEquals(R.id.ckQuestionFragment, main.destination())
        assertEquals("Cardiovascular nursing", quiz.text(R.id.title_text))
        assertEquals("Question 1 of 2", quiz.text(R.id.status_text))
    }

    @Test
    fun finishReturnsToTheTopicListWhereTheTopicIsNoLongerNew() {
        val main = HomeRoute.start()
        // The new content that the splash loads (assets/Content.json) marks "Infection control" new.
        runBlocking { main.viewModel.setDatabase(1) }
        main.tap(ck)
        val badges = { main.requireViewById<RecyclerView>(R.id.topic_recycler_view).rows().map { it.requireViewById<View>(R.id.indicator_new_ck).visibility } }
        // Badges in row order: row 1, Infection control, is the only new one.
        assertEquals(listOf(View.GONE, View.VISIBLE), badges())

        val quiz = main.topic(1)
        quiz.answer(1)
        quiz.answer(0)
        // action_button on the result screen finishes the topic and returns to the topic list,
        // where that topic's badge is now gone.
        quiz.requireViewById<View>(R.id.action_button).performClick()
        HomeRoute.idle()
        assertEquals(R.id.ckassessmentFragment, main.destination())
        assertEquals(listOf(View.GONE, View.GONE), badges())
        main.onBackPressed()
        HomeRoute.idle()
        assertEquals(R.id.homeFragment3, main.destination())
    }

    @Test
    fun theAssessmentActivityRunsTheQuizFromTheTopicList() {
        // setup() takes the activity through create, start and resume, so its topic list is built
        // without MainActivity or HomeRoute.open.
        val activity = Robolectric.buildActivity(AssessmentActivity::class.java).setup().get()
        HomeRoute.idle()
        activity.requireViewById<RecyclerView>(R.id.topic_recycler_view).rows()[0].performClick()
        HomeRoute.idle()
        assertEquals("Cardiovascular nursing", activity.requireViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("Question 1 of 2", activity.requireViewById<TextView>(R.id.status_text).text.toString())
    }

    @Test
    fun aTopicKeepsItsQuestionsThroughItsJson() {
        val adapter = Moshi.Builder().build().adapter(PFCKTopic::class.java)
        val json = """{"PFCKQuestion":[{"PFCKChoices":[{"hint":"h","bodyAnswer":"a","assess":true,"choiceId":7}],"body":"b"}],"_id":"2","name":"n"}"""
        val topic = adapter.fromJson(json)!!
        assertEquals("a", topic.PFCKQuestion[0].PFCKChoices[0].bodyAnswer)
        // assertEquals compares with equals, so writing the topic out and reading it back must
        // give an equal topic, nested questions and choices included.
        assertEquals(topic, adapter.fromJson(adapter.toJson(topic)))
    }
}
