/*
 * Round-trip tests for AppUserDatabase through its user DAO. A user is inserted and read back as
 * connectedUser. Fields Room cannot store as plain columns (the lists, the address and the date)
 * must come back with the same values, or as null when unset. The database opens a named file, and
 * the @After closes it so the next test opens its own.
 */
package database

import org.robolectric.RuntimeEnvironment
import com.garvirio.core.entities.Address
import com.garvirio.core.entities.UserInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AppUserDatabaseTest {
    private val userDatabase = AppUserDatabase(RuntimeEnvironment.getApplication(), "medicalEngAppUserDB.db")

    @After
    fun close() = userDatabase.database.close()

    /**
     * A fixed millisecond timestamp lets the test check that the date survives storage exactly.
     */
    private fun user(email: String) = UserInformation("id-1", email, true, true, false, "Ann", Date(1_600_000_000_000L))

    @Test
    fun savedUserIsReadBackAsTheConnectedUser() {
        val saved = user("ann@example.org").apply {
            yearOfStudy = listOf("Year 2", "Year 3")
            userRoles = listOf("student")
            address = Address("GB")
            marketingOptIn = true
        }
        userDatabase.getUserInfoDao().insertUser(saved)

        val read = userDatabase.getUserInfoDao().connectedUser
        assertEquals("ann@example.org", read.email)
        assertEquals("Ann", read.givenName)
        assertEquals(listOf("Year 2", "Year 3"), read.yearOfStudy)
        assertEquals(listOf("student"), read.userRoles)
        assertEquals("GB", read.address.country)
        assertEquals(1_600_000_000_000L, read.createdAt.time)
        assertTrue(read.marketingOptIn)
        // The name passed to the constructor is the database file Room opens.
        assertEquals("medicalEngAppUserDB.db", userDatabase.database.openHelper.databaseName)
    }

    @Test
    fun missingListsAndAddressStayNull() {
        userDatabase.getUserInfoDao().insertUser(user("bob@example.org"))

        val read = userDatabase.getUserInfoDao().connectedUser
        // user() sets no lists and no address, so all three read back as null rather than as empty
        // values.
        assertNull(read.yearOfStudy)
        assertNull(read.organisationNames)
        assertNull(read.address)
    }
}
