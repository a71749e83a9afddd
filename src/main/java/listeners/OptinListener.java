/*
 * Implementations may throw ParseException, so callers must catch it; optin is a boxed Boolean and
 * may be null.
 */
package listeners;

import java.text.ParseException;

/**
 * The marketing choice made on the home opt-in card, with its ask-me-later date.
 */
public interface OptinListener {
    void onOptinSelected(Boolean optin, String optinDate) throws ParseException;
}
