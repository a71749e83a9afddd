/*
 * Exposes as constants the R string ids of the web screen's messages: title, message and button
 * for an invalid URL, a message for an SSL error, and title, message and button when there is no
 * connection.
 */
package resources;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Texts of the WebActivity dialogs.
 */
public final class DialogStringIds {
    public static final int invalidUrlTitle = R.string.web_invalid_url_title;
    public static final int invalidUrlMessage = R.string.web_invalid_url_message;
    public static final int invalidUrlButton = R.string.web_invalid_url_button;
    public static final int sslErrorMessage = R.string.web_ssl_error_message;
    public static final int noConnectionTitle = R.string.web_no_connection_title;
    public static final int noConnectionMessage = R.string.web_no_connection_message;
    public static final int noConnectionButton = R.string.web_no_connection_button;
}
