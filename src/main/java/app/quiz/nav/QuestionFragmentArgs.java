/*
 * Reads a question screen's arguments out of a navigation Bundle into a private map, only through
 * fromBundle, since the constructor is private. A PFCKTopic under topic is required and must be
 * non-null; three optional strings default to null when absent. The getters cast map entries back
 * to their types, and equals, hashCode and toString cover the same four keys.
 */
package app.quiz.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.garvirio.ckassesmentcomponent.data.PFCKTopic;

import java.io.Serializable;
import java.util.HashMap;

public class QuestionFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by the bundle keys; after fromBundle it holds all four keys, with null for any
     * optional one left out.
     */
    private final HashMap values = new HashMap<>();

    private QuestionFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static QuestionFragmentArgs fromBundle(Bundle bundle) {
        QuestionFragmentArgs __result = new QuestionFragmentArgs();
        // The class loader lets the bundle rebuild the stored topic object from the app's classes
        // before it is read.
        bundle.setClassLoader(QuestionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("topic")) {
            // A runtime type check on PFCKTopic; since the class is fixed, either every call
            // throws here or none does.
            if (!Parcelable.class.isAssignableFrom(PFCKTopic.class) && !Serializable.class.isAssignableFrom(PFCKTopic.class)) {
                throw new UnsupportedOperationException(PFCKTopic.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                PFCKTopic topic = (PFCKTopic) bundle.get("topic");
                if (topic == null) {
                    // A topic key holding null fails here, while a missing key fails below; both
                    // throw IllegalArgumentException with different messages.
                    throw new IllegalArgumentException("Argument \"topic\" is marked as non-null but was passed a null value.");
                } else {
                    __result.values.put("topic", topic);
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"topic\" is missing and does not have an android:defaultValue");
        }
        // An absent key and a present null string both leave null: a bundle holding only topic
        // gives three null strings.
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
        QuestionFragmentArgs that = (QuestionFragmentArgs) object;
        // Key presence is compared before values; objects built by fromBundle hold all four keys,
        // so the value checks decide.
        if (values.containsKey("topic") != that.values.containsKey("topic")) {
            return false;
        }
        if (getTopic() != null ? !getTopic().equals(that.getTopic()) : that.getTopic() != null) {
            return false;
        }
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the four values in the order equals checks them, with factor 31 and 0 for null, so
        // equal args give equal hashes.
        result = 31 * result + (getTopic() != null ? getTopic().hashCode() : 0);
        result = 31 * result + (getEmeeTitle() != null ? getEmeeTitle().hashCode() : 0);
        result = 31 * result + (getEmee() != null ? getEmee().hashCode() : 0);
        result = 31 * result + (getSectionTitle() != null ? getSectionTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuestionFragmentArgs{"
                + "topic=" + getTopic()
                + ", EMEETitle=" + getEmeeTitle()
                + ", EMEE=" + getEmee()
                + ", SECTIONTITLE=" + getSectionTitle()
                + "}";
    }
}
