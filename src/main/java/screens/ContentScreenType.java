/*
 * Two constants without data; code branches on which one it receives.
 */
package screens;

/**
 * What the sign-in prompt shows: straight to login, or the e-mail verification notice.
 */
public enum ContentScreenType {
    NO_CONTENT_UL,
    VERIFY_EMAIL_UL
}
