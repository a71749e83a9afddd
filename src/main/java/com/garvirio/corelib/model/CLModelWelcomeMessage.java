/*
 * Models a welcome message answer: a response code, a has_wm flag kept as a string, title, body
 * and dismiss-button text, two integer display counters and an id. The no-argument constructor
 * followed by setters and the full constructor are two ways to fill it. toString renders the
 * fields as an ampersand-joined key=value string, and equals compares every field.
 */
package com.garvirio.corelib.model;

import java.util.Objects;

public class CLModelWelcomeMessage {
    /**
     * All fields are package-private, so same-package code can set them directly, bypassing the
     * setters.
     */
    String response_code;
    String has_wm;
    String wm_title;
    String wm_message;
    String dismiss_btn_text;
    /**
     * Both counters start at 0, which is the value an object made with the no-argument constructor
     * keeps until a setter runs.
     */
    int wm_display_every = 0;
    int wm_display_launch = 0;
    String wm_id;

    /**
     * Leaves every String field null; toString prints those as empty values, and equals treats two
     * such objects as equal.
     */
    public CLModelWelcomeMessage(){}

    /**
     * Arguments map one-to-one onto the fields in declaration order.
     */
    public CLModelWelcomeMessage(String response_code,
                                 String has_wm,
                                 String wm_title,
                                 String wm_message,
                                 String dismiss_btn_text,
                                 int   wm_display_every,
                                 int   wm_display_launch,
                                 String wm_id){

        this.response_code = response_code;
        this.has_wm = has_wm;
        this.wm_title = wm_title;
        this.wm_message = wm_message;
        this.dismiss_btn_text = dismiss_btn_text;
        this.wm_display_every = wm_display_every;
        this.wm_display_launch = wm_display_launch;
        this.wm_id = wm_id;

    }

    public String getDismiss_btn_text() {
        return dismiss_btn_text;
    }

    public String getHas_wm() {
        return has_wm;
    }

    public String getResponse_code() {
        return response_code;
    }

    public int getWm_display_every() {
        return wm_display_every;
    }

    public int getWm_display_launch() {
        return wm_display_launch;
    }

    public String getWm_id() {
        return wm_id;
    }

    public String getWm_message() {
        return wm_message;
    }

    public String getWm_title() {
        return wm_title;
    }

    public void setDismiss_btn_text(String dismiss_btn_text) {
        this.dismiss_btn_text = dismiss_btn_text;
    }

    public void setHas_wm(String has_wm) {
        this.has_wm = has_wm;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }

    public void setWm_display_every(int wm_display_every) {
        this.wm_display_every = wm_display_every;
    }

    public void setWm_display_launch(int wm_display_launch) {
        this.wm_display_launch = wm_display_launch;
    }

    public void setWm_id(String wm_id) {
        this.wm_id = wm_id;
    }

    public void setWm_message(String wm_message) {
        this.wm_message = wm_message;
    }

    public void setWm_title(String wm_title) {
        this.wm_title = wm_title;
    }

    @Override
    public String toString() {
        // Null strings are written as empty text, while the two int counters are appended as
        // decimal numbers; a freshly built empty object gives
        // response_code=&has_wm=&wm_title=&wm_message=&dismiss_btn_text=, followed by two counter
        // entries each holding 0 and then wm_id=.
        StringBuilder sf = new StringBuilder();
        sf.append("response_code=").append((this.response_code != null ? this.response_code : ""));
        sf.append("&has_wm=").append((this.has_wm != null ? this.has_wm : ""));
        sf.append("&wm_title=").append((this.wm_title != null ? this.wm_title : ""));
        sf.append("&wm_message=").append((this.wm_message != null ? this.wm_message : ""));
        sf.append("&dismiss_btn_text=").append((this.dismiss_btn_text != null ? this.dismiss_btn_text : ""));
        sf.append("&wm_display_evry=").append(this.wm_display_every);
        sf.append("&wm_display_evry=").append(this.wm_display_launch);
        sf.append("&wm_id=").append((this.wm_id != null ? this.wm_id : ""));
        return sf.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Strings are compared with equals and the counters with ==. Two null String fields
        // count as equal; a null and a non-null String do not.
        if( o instanceof CLModelWelcomeMessage)
        {
            CLModelWelcomeMessage ciu =(CLModelWelcomeMessage)o;
            // A null o fails the instanceof check, so equals(null) returns false without casting.
            return Objects.equals(ciu.getResponse_code(), this.response_code)
                    && Objects.equals(ciu.getHas_wm(), this.has_wm)
                    && Objects.equals(ciu.getWm_title(), this.wm_title)
                    && Objects.equals(ciu.getWm_message(), this.wm_message)
                    && Objects.equals(ciu.getDismiss_btn_text(), this.dismiss_btn_text)
                    && ciu.getWm_display_every() == this.wm_display_every
                    && ciu.getWm_display_launch() == this.wm_display_launch
                    && Objects.equals(ciu.getWm_id(), this.wm_id);
        }

        return false;
    }
}
