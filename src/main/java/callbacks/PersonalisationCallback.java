/*
 * The implementer decides what each exit does; neither call takes arguments.
 */
package callbacks;

/**
 * How the personalisation flow ends: on the main screen, or from a push message.
 */
public interface PersonalisationCallback {
    void navigateToMain();

    void openMainFromPush();
}
