/*
 * Builds a result screen's arguments from a navigation Bundle, only through fromBundle. Three
 * optional strings are read first, each defaulting to null, then a required non-null PFCKTopic
 * under topic. Getters cast the stored values back, and equals, hashCode and toString cover the
 * same four keys in that order.
 */
package app.quiz.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.garvirio.ckassesmentcomponent.data.PFCKTopic;

import java.io.Serializable;
import java.util.HashMap;

public class ResultFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by bundle key; fromBundle fills all four keys, using null for an omitted
     * string.
     */
    private final HashMap values = new HashMap<>();

    private ResultFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ResultFragmentArgs fromBundle(Bundle bundle) {
        ResultFragmentArgs __result = new ResultFragmentArgs();
        // Set before any read so the topic object can be rebuilt from the app's classes.
        bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
        // The strings are read before topic, so a bundle without topic still throws, only after
        // these values were collected and then dropped.
        if (bundle.containsKey("EMEE_title")) {
            String EMEETitle = bundle.getString("EMEE_title");
            __result.values.put("EMEE_title", EMEETitle);
        } else {
            __result.values.put("EMEE_title", null);
        }
        if (bundle.containsKey("EMEE")) {
            String EMEE = bundle.getString("EMEE");
            __result.values.put("EMEE", EMEE);
        } else {
            __result.values.put("EMEE", null);
        }
        if (bundle.containsKey("SECTION_TITLE")) {
            String SECTIONTITLE = bundle.getString("SECTION_TITLE");
            __result.values.put("SECTION_TITLE", SECTIONTITLE);
        } else {
            __result.values.put("SECTION_TITLE", null);
        }
        if (bundle.containsKey("topic")) {
            // Depends only on the fixed PFCKTopic type, so the outcome is the same on every call.
            if (!Parcelable.class.isAssignableFrom(PFCKTopic.class) && !Serializable.class.isAssignableFrom(PFCKTopic.class)) {
                throw new UnsupportedOperationException(PFCKTopic.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                PFCKTopic topic = (PFCKTopic) bundle.get("topic");
                if (topic == null) {
                    // A null stored under topic is rejected here; a missing topic key is rejected
                    // below with a different message.
                    throw new IllegalArgumentException("Argument \"topic\" is marked as non-null but was passed a null value.");
                } else {
                    __result.values.put("topic", topic);
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"topic\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getEmee() {
        return (String) values.get("EMEE");
    }

    @SuppressWarnings("unchecked")
    public String getEmeeTitle() {
        return (String) values.get("EMEE_title");
    }

    @SuppressWarnings("unchecked")
    public String getSectionTitle() {
        return (String) values.get("SECTION_TITLE");
    }

    @SuppressWarnings("unchecked")
    public PFCKTopic getTopic() {
        return (PFCKTopic) values.get("topic");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ResultFragmentArgs that = (ResultFragmentArgs) object;
        // Both sides built by fromBundle hold every key, so these presence checks pass and the
        // value comparisons decide.
        if (values.containsKey("EMEE_title") != that.values.containsKey("EMEE_title")) {
            return false;
        }
        if (getEmeeTitle() != null ? !getEmeeTitle().equals(that.getEmeeTitle()) : that.getEmeeTitle() != null) {
            return false;
        }
        if (values.containsKey("EMEE") != that.values.containsKey("EMEE")) {
            return false;
        }
        if (getEmee() != null ? !getEmee().equals(that.getEmee()) : that.getEmee() != null) {
            return false;
        }
        if (values.containsKey("SECTION_TITLE") != that.values.containsKey("SECTION_TITLE")) {
            return false;
        }
        if (getSectionTitle() != null ? !getSectionTitle().equals(that.getSectionTitle()) : that.getSectionTitle() != null) {
            return false;
        }
        if (values.containsKey("topic") != that.values.containsKey("topic")) {
            return false;
        }
        if (getTopic() != null ? !getTopic().equals(that.getTopic()) : that.getTopic() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the four values in the same order as equals, with factor 31 and 0 for null;
        // when all four are null the result is 31 to the fourth power, 923521.
        result = 31 * result + (getEmeeTitle() != null ? getEmeeTitle().hashCode() : 0);
        result = 31 * result + (getEmee() != null ? getEmee().hashCode() : 0);
        result = 31 * result + (getSectionTitle() != null ? getSectionTitle().hashCode() : 0);
        result = 31 * result + (getTopic() != null ? getTopic().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ResultFragmentArgs{"
                + "EMEETitle=" + getEmeeTitle()
                + ", EMEE=" + getEmee()
                + ", SECTIONTITLE=" + getSectionTitle()
                + ", topic=" + getTopic()
                + "}";
    }
}
