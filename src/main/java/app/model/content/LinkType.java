/*
 * Names the kinds of link in text: phone, web, e-mail, or NONE.
 */
package app.model.content;

public enum LinkType {
    PHONE,
    WEB_URL,
    EMAIL_ADDRESS,
    NONE,

}
