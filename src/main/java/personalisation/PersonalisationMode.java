/*
 * Two constants, one for each starting step; no other mode exists.
 */
package personalisation;

/**
 * The first step the personalisation screen opens with (extra "Argument intent personalisation").
 */
public enum PersonalisationMode {
    TO_COMPLETE_PROFILE_INFO,
    TO_TERMS_CONDITIONS
}
