/*
 * Declares the operations on the stored user record: insert or update it, read the connected user
 * once or as LiveData that follows later changes, switch the connected flag by id or by email, and
 * set single flags or delete it.
 */
package dao;

import androidx.lifecycle.LiveData;

import com.garvirio.core.entities.UserInformation;

/**
 * The signed-in user's record in the user database (UserDataBase); UserInfoDao implements it.
 */
public interface UserDao {
    void insertUser(UserInformation user);

    void updateUser(UserInformation user);

    UserInformation getConnectedUser();

    LiveData<UserInformation> observeConnectedUser();

    void setConnectedById(String id, Boolean connected);

    void setConnectedByEmail(String email, Boolean connected);

    void disconnectAll();

    void markDataCaptureAnswered();

    void deleteUserInformation();

    void acceptTermsConditions();
}
