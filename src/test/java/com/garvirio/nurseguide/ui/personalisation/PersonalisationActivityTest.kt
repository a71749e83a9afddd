/*
 * Tests a new user's personalisation after a first sign-in against the local Auth0 server. Helpers
 * look up views only inside the fragment currently in main_frame, so ids repeated across screens
 * cannot match the wrong one. answer() opens a step and picks an option by its title. The final
 * check reads what the server stored.
 */
package com.garvirio.nurseguide.ui.personalisation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data.local.UserSessionProvider
import app.personalization2.PersonalizationRepositoryFactory
import app.personalization3.PersonalizationItemAdapter
import app.personalization3.PersonalizationItemViewHolder
import app.personalization3.PersonalizationStepViewHolder
import com.elsevier.education.NurseGuideApp.R
import com.garvirio.nurseguide.ui.authentification.Auth0TestHost
import com.garvirio.nurseguide.ui.authentification.Auth0TestHost.idleUntil
import com.garvirio.nurseguide.ui.authentification.Auth0TestHost.server
import com.garvirio.nurseguide.ui.main.MainActivity
import com.garvirio.personalizationmodule.data.MetaDataStore
import com.garvirio.personalizationmodule.ui.CompleteProfileFragment
import com.garvirio.personalizationmodule.ui.PersonalizationFragment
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
import personalization.PersonalizationViewModel
import profile.ProfileChecker

/**
 * A new user's first sign-in: the opt-in, the complete-profile form, the personalisation steps and
 * the congratulation, whose profile load sends the answers to the Auth0 stand-in, then the main
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class PersonalisationActivityTest {

    /**
     * Resets singletons and registers the browser before each test, which sign-in needs.
     */
    @Before
    fun host() = Auth0TestHost.prepare()

    /**
     * Set by each test before top() or view() is used.
     */
    private lateinit var activity: PersonalisationActivity

    /**
     * The fragment currently in main_frame; the !! fails the test if none is there.
     */
    private fun top(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.main_frame)!!

    /**
     * The lookup is limited to the top fragment's view.
     */
    private fun view(id: Int): View = top().requireView().requireViewById(id)

    private fun row(list: Int, position: Int): RecyclerView.ViewHolder =
        (view(list) as RecyclerView).findViewHolderForAdapterPosition(position)!!

    /** Opens the step at this position of the overview and picks the option with this title. */
    private fun answer(step: Int, option: String) {
        (row(R.id.category_recycler_view, step) as PersonalizationStepViewHolder).itemBinding.container.performClick()
        idleUntil { true }
        val options = (view(R.id.step_list) as RecyclerView).adapter as PersonalizationItemAdapter
        // indexOfFirst gives -1 for a title that is not offered, and row() then fails on the
        // missing holder.
        val index = options.filteredItems!!.indexOfFirst { it.title == option }
        (row(R.id.step_list, index) as PersonalizationItemViewHolder).itemBinding.container.performClick()
        // Picking an option returns to the step overview, which is waited for here.
        idleUntil { top() is PersonalizationFragment }
    }

    @Test
    fun aNewUserIsPersonalisedAndTheAnswersReachTheServer() {
        // Null names and metadata make the user incomplete, so sign-in leads to personalisation
        // instead of the main screen.
        server.addUser("eve@example.org", "secret", true, null, null, null)
        val toPersonalisation = Auth0TestHost.signIn("eve@example.org")
        assertEquals(PersonalisationActivity::class.java.name, toPersonalisation.component!!.className)
        // The extra marks that personalisation was started from the login.
        assertTrue(toPersonalisation.getBooleanExtra("Argument intent personalisation from login", false))
        activity = Robolectric.buildActivity(PersonalisationActivity::class.java, toPersonalisation).setup().get()
        idleUntil { true }

        // The opt-in: the box ticked, then on to the complete-profile form.
        view(R.id.chapter_check_box).performClick()
        // The opt-in box is ticked first, then the container moves on to the complete-profile
        // form.
        view(R.id.chapter_container).performClick()
        idleUntil { top() is CompleteProfileFragment }

        // Next stays off while the name or the e-mail field is empty.
        val next = view(R.id.form_container)
        // Next is enabled only while both fields hold text; clearing the first field disables it
        // again.
        assertFalse(next.isEnabled)
        (view(R.id.form_first_input) as EditText).setText("Eve")
        assertFalse(next.isEnabled)
        (view(R.id.form_second_input) as EditText).setText("Adams")
        assertTrue(next.isEnabled)
        (view(R.id.form_first_input) as EditText).setText("")
        assertFalse(next.isEnabled)
        (view(R.id.form_first_input) as EditText).setText("Eve")
        next.performClick()
        idleUntil { top() is PersonalizationFragment }

        // The steps: Continue comes on once the last shown step is answered; a nurse has no university step.
        assertFalse(view(R.id.category_container).isEnabled)
        answer(0, "Registered nurse")
        answer(1, "United Kingdom")
        // For a nurse, step 2 (university) is hidden, and Continue stays disabled because step 3
        // is still unanswered.
        assertEquals(View.GONE, (row(R.id.category_recycler_view, 2) as PersonalizationStepViewHolder).itemBinding.container.visibility)
        assertFalse(view(R.id.category_container).isEnabled)
        answer(3, "Qualified")
        // The answered step shows the chosen option as its title.
        assertEquals("Registered nurse", (row(R.id.category_recycler_view, 0) as PersonalizationStepViewHolder).itemBinding.title.text.toString())
        assertTrue(view(R.id.category_container).isEnabled)
        view(R.id.category_container).performClick()
        idleUntil { top() is CongratulationFragment }

        view(R.id.layout_next_personalisation).performClick()
        idleUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Country "United Kingdom" is stored as address {"country": "uk"}, and the role and year
        // as one-element lists.
        val metadata = server.userMetadata("eve@example.org")
        assertEquals(listOf("Eve", "Adams", true, listOf("nurse"), mapOf("country" to "uk"), listOf("qualified")),
            listOf("given_name", "family_name", "marketing_opt_in", "user_roles", "address", "year_of_study").map { metadata[it] })
        val user = UserSessionProvider.getUserSession().getUserInformation()!!
        // Both profile checks must pass for the stored session user.
        assertTrue(ProfileChecker.isProfileInfoComplete(user) && ProfileChecker.isProfileDetailsComplete(user))
    }

    @Test
    fun theCongratulationStillLeadsOnAfterARotation() {
        server.addUser("eve@example.org", "secret", true, null, null, null)
        // Signs in only to create a session; the activity is then built from a plain intent.
        Auth0TestHost.signIn("eve@example.org")
        val controller = Robolectric.buildActivity(PersonalisationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PersonalisationActivity::class.java)).setup()
        // Goes straight to the congratulation, and recreate() then rebuilds the activity as a
        // rotation would.
        controller.get().showCongratulation(Bundle())
        idleUntil { true }
        activity = controller.recreate().get()
        // The rebuilt activity must show the congratulation again and still lead to the main
        // screen.
        idleUntil { top() is CongratulationFragment }

        view(R.id.layout_next_personalisation).performClick()
        idleUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun storingTheNameKeepsTheAnswersAlreadyStored() {
        server.addUser("eve@example.org", "secret", true, null, null, null)
        Auth0TestHost.signIn("eve@example.org")
        val context = RuntimeEnvironment.getApplication()
        val viewModel = PersonalizationRepositoryFactory.createRepository(context).create(PersonalizationViewModel::class.java)
        // The role is stored first; storing the name afterwards must add to the metadata, not
        // replace it.
        MetaDataStore.getInstance().saveUserMetaData(context, mapOf("user_roles" to "nurse"))
        viewModel.updateUserName(context, "Eve", "Adams")
        // All three keys are expected: the earlier role plus both names.
        assertEquals(mapOf("user_roles" to "nurse", "given_name" to "Eve", "family_name" to "Adams"), viewModel.getUserMetaData(context))
    }
}
