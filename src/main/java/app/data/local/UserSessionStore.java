package app.data.local;

import androidx.lifecycle.LiveData;

import com.garvirio.core.entities.UserInformation;

/**
 * Reads, writes and clears the stored UserInformation along with its token and language fields.
 */
public interface UserSessionStore {

    /**
     * LiveData lets observers follow changes, while getUserInformation returns the current value
     * once.
     */
    LiveData<UserInformation> observeUserInformation();
    UserInformation getUserInformation();
    void deleteUserInformation();
    void saveUserInformation(UserInformation userInfo);
    void updateUserInformation(UserInformation userInfo);
    void setUserToken(String token);
    void setUserLanguage(String language);
    String getUserLanguage();
    String getUserToken();
    String getUserCountry();
    String getUserPhone();
    String getUserEmail();
    String getUserName();
    void clearUserCache();
    void clearSession();

    /**
     * A signed-in user from a fresh profile: setUserInformation and setUserId stage it, persist
     * stores it and markLoggedIn makes it the connected user.
     */
    void setUserInformation(UserInformation userInfo);
    void setUserId(String id);
    void persist();
    void markLoggedIn();
    UserInformation getCurrentUser();
    /** Signs the user with this e-mail out; getUserInformation then gives no user. */
    void clearSession(String email);

}
