/*
 * Three constants without data; code branches on which one it was given.
 */
package screens;

/**
 * The screen the terms screen was opened from; it decides where acceptance leads.
 */
public enum PreviousScreen {
    FROM_SIGNIN_AND_REGISTER,
    FROM_SKIP_REGISTER,
    FROM_TERMS_CONDITION
}
