/*
 * Keeps the session in the user table behind DataLocator.userDao(). Each getter reloads the
 * connected user and reads one field from it, trimming wrapper characters from the token and
 * email. A staged user held in memory supports a sign-in order of setUserInformation, then an
 * optional setUserId, then persist or markLoggedIn. Calling setUserId or persist before anything
 * is staged does nothing.
 */
package app.data.local

import androidx.lifecycle.LiveData
import com.garvirio.core.entities.UserInformation
import core.DataLocator

class UserSessionImpl : UserSessionStore {

    override fun getUserInformation(): UserInformation? {
        return DataLocator.userDao().getConnectedUser()
    }

    override fun saveUserInformation(userInformation: UserInformation) {
        DataLocator.userDao().insertUser(userInformation)
    }

    override fun clearSession() {
        DataLocator.userDao().disconnectAll()
    }

    override fun observeUserInformation(): LiveData<UserInformation>? {
        return DataLocator.userDao().observeConnectedUser()
    }

    override fun updateUserInformation(userInformation: UserInformation) {
        DataLocator.userDao().updateUser(userInformation)

    }

    override fun deleteUserInformation() {
        DataLocator.userDao().deleteUserInformation()
    }

    override fun getUserToken(): String? {
        // Strips a leading "{country=" and a trailing "}" from address.country. For example,
        // "{country=abc}" (13 chars) becomes "abc}" and then "abc". Values of 9 chars or fewer are
        // returned untouched.
        return DataLocator.userDao().getConnectedUser()?.address?.country?.let { user ->
            if (user.isNotEmpty() && user.length > 9) {
                var str = user
                if (str.substring(0, 9) == "{country=") {
                    str = str.substring(9, str.length)
                }
                if (str[str.length - 1] == '}') {
                    str = str.substring(0, str.length - 1)
                }
                str
            } else {
                user
            }
        }
    }

    override fun setUserLanguage(id: String) {
        DataLocator.userDao().setConnectedById(id, true)
    }

    override fun getUserLanguage(): String? {
        // Takes the first entry of yearOfStudy. getUserPhone and getUserName likewise take the
        // first entry of userRoles and organisationNames.
        return DataLocator.userDao().getConnectedUser()?.yearOfStudy?.get(0)
    }



    override fun getUserCountry(): String? {
        return DataLocator.userDao().getConnectedUser()?.id
    }

    override fun getUserPhone(): String? {
        return DataLocator.userDao().getConnectedUser()?.userRoles?.get(0)
    }

    override fun getUserEmail(): String? {
        // Removes one leading "[" and one trailing "]" from subjectAreas, so "[xyz]" becomes
        // "xyz". An empty string is returned as it is.
        return DataLocator.userDao().getConnectedUser()?.subjectAreas?.let { user ->
            var str = user
            if (str.isNotEmpty()) {
                if (str[0] == '[') {
                    str = str.substring(1)
                }
                if (str[str.length - 1] == ']') {
                    str = str.substring(0, str.length - 1)
                }
            }
            str
        }
    }

    override fun getUserName(): String? {
        return DataLocator.userDao().getConnectedUser()?.organisationNames?.get(0)
    }

    /**
     * Makes the same disconnectAll call as clearSession().
     */
    override fun clearUserCache() {
        DataLocator.userDao().disconnectAll()
    }

    override fun setUserToken(email: String) {
        DataLocator.userDao().setConnectedByEmail(email, false)
    }

    /**
     * Lives only in this instance until persist inserts it. persist leaves it set, so a later
     * markLoggedIn still chooses it over the stored user.
     */
    private var pendingUser: UserInformation? = null

    override fun setUserInformation(userInfo: UserInformation) {
        pendingUser = userInfo
    }

    override fun setUserId(id: String?) {
        pendingUser?.id = id
    }

    override fun persist() {
        pendingUser?.let { DataLocator.userDao().insertUser(it) }
    }

    override fun markLoggedIn() {
        // Falls back to the stored connected user and returns with no change if neither exists.
        // disconnectAll runs before this email is marked connected.
        val user = pendingUser ?: getUserInformation() ?: return
        DataLocator.userDao().disconnectAll()
        DataLocator.userDao().setConnectedByEmail(user.email, true)
    }

    override fun getCurrentUser(): UserInformation? = getUserInformation()

    override fun clearSession(email: String?) {
        DataLocator.userDao().setConnectedByEmail(email, false)
    }
}
