/*
 * Checks the session from UserSessionProvider against a saved user. It checks which stored values
 * each getter returns. Passing the email to setUserToken is expected to leave no current user, and
 * passing the id to setUserLanguage brings the user back. Clearing the cache or deleting the
 * record also leaves none.
 */
package app.data.local

import com.garvirio.core.entities.Address
import com.garvirio.core.entities.UserInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UserSessionImplTest {

    /**
     * The address is a "{country=France}" string and the subject areas a bracketed list, so the
     * assertions show the session unpacking them to "France" and "Nursing".
     */
    private fun user() = UserInformation("auth0|7", "ann@example.org", true, true, false, "Ann", Date(0)).apply {
        address = Address("{country=France}")
        subjectAreas = "[Nursing]"
        yearOfStudy = listOf("Year 2")
    }

    @Test
    fun storedUserIsTheSessionUntilSignedOutByEmail() {
        val session = UserSessionProvider.getUserSession()
        session.saveUserInformation(user())

        assertEquals("ann@example.org", session.getUserInformation()?.email)
        assertEquals("France", session.getUserToken())
        assertEquals("Nursing", session.getUserEmail())
        assertEquals("Year 2", session.getUserLanguage())
        assertEquals("auth0|7", session.getUserCountry())

        session.setUserToken("ann@example.org")
        assertNull(session.getUserInformation())

        session.setUserLanguage("auth0|7")
        assertEquals("ann@example.org", session.getUserInformation()?.email)

        // Even with the user connected again just above, clearing the cache is expected to leave
        // no current user.
        session.clearUserCache()
        assertNull(session.getUserInformation())
    }

    @Test
    fun deletingTheUserInformationRemovesTheRecord() {
        val session = UserSessionProvider.getUserSession()
        session.saveUserInformation(user())

        session.deleteUserInformation()
        // Unlike in the first test, reconnecting by the same id finds nothing, because the record
        // itself is gone.
        session.setUserLanguage("auth0|7")
        assertNull(session.getUserInformation())
    }
}
