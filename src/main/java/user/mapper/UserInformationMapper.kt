/*
 * Builds the profile model in three steps. The constructor takes the identity and account fields,
 * populateUserInformation takes the name and study fields, and the remaining answers are assigned
 * as properties.
 */
package user.mapper

import com.garvirio.core.entities.UserInformation
import model.ConfigStore

/**
 * Copies the stored user into the profile model of the personalisation screens; no user gives
 * null.
 */
object UserInformationMapper {
    fun toConfigStore(user: UserInformation?): ConfigStore? = user?.let {
        ConfigStore(it.id, it.email, it.emailVerified, it.connected, it.isTermsConditionsAccepted, it.givenName, it.createdAt).apply {
            populateUserInformation(it.userName, it.isDataCaptureAnswered, it.name, it.nickname, it.pictureUrl, it.familyName, it.yearOfStudy)
            address = it.address
            marketingOptIn = it.marketingOptIn
            organisationNames = it.organisationNames
            subjectAreas = it.subjectAreas
            userRoles = it.userRoles
        }
    }
}
