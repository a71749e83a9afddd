/*
 * Receives the full profile that fetchProfile requests, maps it to UserInformation and passes it
 * to saveUser, which updates the stored user and posts it; a failed fetch is logged with the same
 * tag as fetchProfile's own failure.
 */
package app.profile

import android.util.Log
import utils.UserProfileMapper as UserMapper
import com.auth0.android.callback.Callback
import com.auth0.android.management.ManagementException
import com.auth0.android.result.UserProfile

class ProfileFetchCallback(private val viewModel: AuthViewModel) : Callback<UserProfile, ManagementException> {
    override fun onFailure(exception: ManagementException) {
        Log.e("getProfil", exception.getDescription())
    }

    override fun onSuccess(userProfile: UserProfile) {
        viewModel.saveUser(UserMapper.getInstance().map(userProfile))
    }
}
