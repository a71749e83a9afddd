/*
 * Maps an auth profile to the stored user in one pass. The constructor gets the id, the email, its
 * verification, two flags fixed to true, the given name and the creation date; setters then fill
 * the rest. Each metadata key is checked on its own. A list or text answer that is absent, or of
 * the wrong kind, leaves that field as UserInformation starts it.
 */
package utils;

import com.auth0.android.result.UserProfile;
import com.garvirio.core.entities.Address;
import com.garvirio.core.entities.UserInformation;

import java.util.List;
import java.util.Map;

/**
 * The stored user (UserInformation) of an Auth0 profile. The user metadata keys the app writes win
 * over the profile's own: the names (given_name, family_name), the marketing choice
 * (marketing_opt_in, opt-in_ask_me_later_date) and the personalisation answers under the Auth0
 * keys of the steps (user_roles, address, organisation_names, year_of_study, subject_areas).
 */
public final class UserProfileMapper {

    private static final UserProfileMapper INSTANCE = new UserProfileMapper();

    private UserProfileMapper() {
    }

    public static UserProfileMapper getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public UserInformation toUserInformation(UserProfile profile) {
        // The map is read without a null check, so the profile must carry metadata.
        Map<String, Object> metadata = profile.getUserMetadata();
        Object givenName = metadata.get("given_name");
        UserInformation user = new UserInformation(profile.getId(), profile.getEmail(), profile.isEmailVerified(),
                true, true, givenName != null ? givenName.toString() : profile.getGivenName(), profile.getCreatedAt());
        Object familyName = metadata.get("family_name");
        user.setFamilyName(familyName != null ? familyName.toString() : profile.getFamilyName());
        user.setName(profile.getName());
        user.setNickname(profile.getNickname());
        user.setPictureUrl(profile.getPictureURL());
        Object optIn = metadata.get("marketing_opt_in");
        // Only a Boolean true counts. A missing key, false, or a text value all give false.
        user.setMarketingOptIn(Boolean.TRUE.equals(optIn));
        Object askLater = metadata.get("opt-in_ask_me_later_date");
        user.setOptInAskMeLaterDate(askLater == null ? null : askLater.toString());
        // The value is taken as a list of strings, and its elements are not checked.
        if (metadata.get("user_roles") instanceof List) user.setUserRoles((List<String>) metadata.get("user_roles"));
        if (metadata.get("year_of_study") instanceof List) user.setYearOfStudy((List<String>) metadata.get("year_of_study"));
        if (metadata.get("organisation_names") instanceof List) user.setOrganisationNames((List<String>) metadata.get("organisation_names"));
        // Any non-null value is kept as its toString text, whatever its type.
        if (metadata.get("subject_areas") != null) user.setSubjectAreas(metadata.get("subject_areas").toString());
        if (metadata.get("address") != null) user.setAddress(new Address(metadata.get("address").toString()));
        return user;
    }

    public UserInformation map(UserProfile profile) {
        return toUserInformation(profile);
    }
}
