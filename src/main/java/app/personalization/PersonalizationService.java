/*
 * Declares, with no implementation, the operations a personalization backend offers. It reads a
 * status as a pair of booleans, a list of PersonalizationStep items, a token, a language and a
 * ConfigStore. It writes settings, user data, profile and preference maps, sets visible, enabled
 * and completed flags, sends events, and offers reset and clear. Most methods take an Android
 * Context, and the interface itself fixes no call order.
 */
package app.personalization;

import android.content.Context;

import com.garvirio.personalizationmodule.data.model.PersonalizationStep;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import model.ConfigStore;

public interface PersonalizationService {
    Pair<Boolean, Boolean> observeStatus(Context context);

    List<PersonalizationStep> getSteps();

    String getToken();

    void saveSetting(String key, String value);

    void setVisible(final Context context, final boolean visible);

    void setEnabled(Context context, boolean enabled);

    void saveUserData(Context context, Map<String,String> data);

    void reset();

    ConfigStore getConfig();

    void saveProfile(Context context, Map<String,String> data);

    void setCompleted(Context context, boolean status);

    String getLanguage(Context context);

    boolean isCompleted(Context context);

    void sendEvent(Context context, Map<String,? extends Object> data);

    void clear();

    void updatePreferences(Context context , Map<String,String> hobbies);
}
