/*
 * Holds ten values with private fields that are set only by the constructor and read through
 * getters, since there are no setters. The nested Builder keeps defaults and fluent setters, and
 * build() passes its current values to the constructor, so a caller chains only the values it
 * knows. equals compares every field with strings compared directly through equals, and toString
 * renders the fields as key=value text.
 */
package com.garvirio.corelib.model;

import android.util.Log;

public class CFUVersionInfo {
    private boolean hasUpdate;
    private String lastVersionUrl;
    private boolean willBlock;
    private String versionTitle;
    private String versionDescription;
    private String acceptBtnText;
    private String cancelBtnText;
    private int displayLaunch;
    private int displayEvery;
    private String version;

    /**
     * Takes the ten values in the same order Builder.build passes them; swapping two String
     * arguments still compiles.
     */
    public CFUVersionInfo(boolean hasUpdate, String lastVersionUrl, boolean willBlock, String versionTitle, String versionDescription, String acceptBtnText, String cancelBtnText, int displayLaunch, int displayEvery, String version) {
        this.hasUpdate = hasUpdate;
        this.lastVersionUrl = lastVersionUrl;
        this.willBlock = willBlock;
        this.versionTitle = versionTitle;
        this.versionDescription = versionDescription;
        this.acceptBtnText = acceptBtnText;
        this.cancelBtnText = cancelBtnText;
        this.displayLaunch = displayLaunch;
        this.displayEvery = displayEvery;
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CFUVersionInfo) {
            // The nested ifs form an AND chain in the order hasUpdate, lastVersionUrl, willBlock,
            // version, title, description, the two button texts, displayEvery and displayLaunch.
            // Strings are compared by calling equals on the other object's value, which therefore
            // must be non-null. The Builder defaults of "-1" keep them non-null unless a caller
            // passes null. hashCode is not overridden.
            if (((CFUVersionInfo) obj).hasUpdate() == hasUpdate)
                if (((CFUVersionInfo) obj).getLastVersionUrl().equals(lastVersionUrl))
                    if (((CFUVersionInfo) obj).isWillBlock() == willBlock)
                        if (((CFUVersionInfo) obj).getVersion().equals(version))
                            if (((CFUVersionInfo) obj).getVersionTitle().equals(versionTitle))
                                if (((CFUVersionInfo) obj).getVersionDescription().equals(versionDescription))
                                    if (((CFUVersionInfo) obj).getAcceptBtnText().equals(acceptBtnText))
                                        if (((CFUVersionInfo) obj).getCancelBtnText().equals(cancelBtnText))
                                            if (((CFUVersionInfo) obj).getDisplayEvery() == displayEvery)
                                                if (((CFUVersionInfo) obj).getDisplayLaunch() == displayLaunch)
                                                    return true;
        }
        return false;
    }

    public String getAcceptBtnText() {
        return acceptBtnText;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public int getDisplayEvery() {
        return displayEvery;
    }

    public int getDisplayLaunch() {
        return displayLaunch;
    }

    public String getLastVersionUrl() {
        return lastVersionUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public String getVersionTitle() {
        return versionTitle;
    }

    public boolean hasUpdate() {
        return hasUpdate;
    }

    public boolean isWillBlock() {
        return willBlock;
    }


    /**
     * Only the first three pairs end with '&', and the rest are joined directly. With the Builder
     * defaults plus hasUpdate(true), the text begins
     * hasUpdate=true&lastVersionUrl=-1&willBlock=false&versionTitle=-1versionDescription=-1 and
     * ends displayEvery=-1version=-1.
     */
    @Override
    public String toString() {

        try {
            String hasUpdates = "hasUpdate=" + hasUpdate + "&";
            // The local named version holds the lastVersionUrl pair, so the field of the same name
            // is read as this.version below.
            String version = "lastVersionUrl=" + ((lastVersionUrl == null) ? "" : lastVersionUrl) + "&";
            String willBlocks = "willBlock=" + willBlock + "&";
            String versionTitles = "versionTitle=" + ((versionTitle == null) ? "" : versionTitle);
            String versionDesk = "versionDescription=" + ((versionDescription == null) ? "" : versionDescription);
            String acceptBtn = "acceptBtnText=" + ((acceptBtnText == null) ? "" : acceptBtnText);
            String cancel = "cancelBtnText=" + ((cancelBtnText == null) ? "" : cancelBtnText);
            String displayLuanchBtn = "displayLaunch=" + displayLaunch;
            String displayEverys = "displayEvery=" + displayEvery;
            String versionFin = "version=" + ((this.version == null) ? "" : this.version);
            return hasUpdates + version + willBlocks + versionTitles + versionDesk + acceptBtn + cancel + displayLuanchBtn + displayEverys + versionFin;
        } catch (Exception e) {
            Log.e("CFUVersionInfo", "toString: " + e.getMessage());
            return "";
        }
    }

    /**
     * Starts every string at "-1", both ints at -1 and both booleans at false, so a built object
     * has no null fields unless a setter is given null. Each setter stores its argument and
     * returns the same Builder for chaining. The Builder can be reused, and each build() makes a
     * new object from the values it holds at that moment.
     */
    public static class Builder {
        private boolean hasUpdate = false;
        private String lastVersionUrl = "-1";
        private boolean willBlock = false;
        private String versionTitle = "-1";
        private String versionDescription = "-1";
        private String acceptBtnText = "-1";
        private String cancelBtnText = "-1";
        private int displayLaunch = -1;
        private int displayEvery = -1;
        private String version = "-1";

        public Builder acceptBtnText(String acceptBtnText) {
            this.acceptBtnText = acceptBtnText;
            return this;
        }

        /**
         * Example: new Builder().hasUpdate(true).version("2").build() gives hasUpdate true and
         * version "2", with displayLaunch and displayEvery at -1 and the other strings at "-1".
         */
        public CFUVersionInfo build() {
            return new CFUVersionInfo(hasUpdate, lastVersionUrl, willBlock, versionTitle, versionDescription, acceptBtnText, cancelBtnText, displayLaunch, displayEvery, version);
        }

        public Builder cancelBtnText(String cancelBtnText) {
            this.cancelBtnText = cancelBtnText;
            return this;
        }

        public Builder displayEvery(int displayEvery) {
            this.displayEvery = displayEvery;
            return this;
        }

        public Builder displayLaunch(int displayLaunch) {
            this.displayLaunch = displayLaunch;
            return this;
        }

        public Builder hasUpdate(boolean hasUpdate) {
            this.hasUpdate = hasUpdate;
            return this;
        }

        public Builder lastVersionUrl(String lastVersionUrl) {
            this.lastVersionUrl = lastVersionUrl;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder versionDescription(String versionDescription) {
            this.versionDescription = versionDescription;
            return this;
        }

        public Builder versionTitle(String versionTitle) {
            this.versionTitle = versionTitle;
            return this;
        }

        public Builder willBlock(boolean willBlock) {
            this.willBlock = willBlock;
            return this;
        }
    }
}
