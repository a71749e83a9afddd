package utils;

import com.auth0.android.result.UserProfile;
import com.garvirio.core.entities.UserInformation;

import java.util.Map;

/**
 * The stored user (UserInformation) of an Auth0 profile, its marketing choice read from the user
 * metadata keys the app writes (marketing_opt_in, opt-in_ask_me_later_date).
 */
public final class UserProfileMapper {

    private static final UserProfileMapper INSTANCE = new UserProfileMapper();

    private UserProfileMapper() {
    }

    public static UserProfileMapper getInstance() {
        return INSTANCE;
    }

    public UserInformation toUserInformation(UserProfile profile) {
        UserInformation user = new UserInformation(profile.getId(), profile.getEmail(), profile.isEmailVerified(),
                true, true, profile.getGivenName(), profile.getCreatedAt());
        user.setFamilyName(profile.getFamilyName());
        user.setName(profile.getName());
        user.setNickname(profile.getNickname());
        user.setPictureUrl(profile.getPictureURL());
        Map<String, Object> metadata = profile.getUserMetadata();
        Object optIn = metadata.get("marketing_opt_in");
        user.setMarketingOptIn(Boolean.TRUE.equals(optIn));
        Object askLater = metadata.get("opt-in_ask_me_later_date");
        user.setOptInAskMeLaterDate(askLater == null ? null : askLater.toString());
        return user;
    }

    public UserInformation map(UserProfile profile) {
        return toUserInformation(profile);
    }
}
