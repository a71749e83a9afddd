/*
 * Mutable holder for ten values, with field-wise equality and a query-string style toString. It
 * can be created empty and filled through setters, or filled at once through the ten-argument
 * constructor. equals compares every field, and toString joins the fields as key=value pairs
 * separated by '&', with null strings written as empty.
 */
package com.garvirio.corelib.model;

public class CFUDataInfo {
    /**
     * Fields have no access modifier, so code in com.garvirio.corelib.model can read and change
     * them without the accessors below.
     */
    boolean hasData;
    int numLastData;
    boolean willBlock;
    String dataTitle;
    String dataDescription;
    String acceptBtnText;
    String cancelBtnText;
    int displayLaunch;
    int displayEvery;
    String urlDataZip;

    /**
     * Leaves booleans false, ints 0 and strings null, so the object is meant to be filled through
     * the setters.
     */
    public CFUDataInfo() {

    }

    /**
     * Stores each argument as given; no value is checked.
     */
    public CFUDataInfo(boolean hasData, int numLastData, boolean willBlock, String dataTitle, String dataDescription, String acceptBtnText, String cancelBtnText, int displayLaunch, int displayEvery, String urlDataZip) {
        this.hasData = hasData;
        this.numLastData = numLastData;
        this.willBlock = willBlock;
        this.dataTitle = dataTitle;
        this.dataDescription = dataDescription;
        this.acceptBtnText = acceptBtnText;
        this.cancelBtnText = cancelBtnText;
        this.displayLaunch = displayLaunch;
        this.displayEvery = displayEvery;
        this.urlDataZip = urlDataZip;
    }

    /**
     * Compares all ten fields. All string fields are compared null-safely. hashCode is
     * not overridden, so these objects do not behave as keys in hash-based collections.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CFUDataInfo) {
            // The nested ifs act as a chain of ANDs, and the first mismatch falls through to
            // return false. For example, two objects that differ only in displayEvery pass the
            // first seven checks and fail the eighth.
            if (((CFUDataInfo) obj).isHasData() == hasData)
                if (((CFUDataInfo) obj).getNumLastData() == numLastData)
                    if (((CFUDataInfo) obj).isWillBlock() == willBlock)
                        if (((CFUDataInfo) obj).getDataTitle() == null ? dataTitle == null : ((CFUDataInfo) obj).getDataTitle().equals(dataTitle))
                            if (((CFUDataInfo) obj).getDataDescription() == null ? dataDescription == null : ((CFUDataInfo) obj).getDataDescription().equals(dataDescription))
                                if (((CFUDataInfo) obj).getAcceptBtnText() == null ? acceptBtnText == null : ((CFUDataInfo) obj).getAcceptBtnText().equals(acceptBtnText))
                                    if (((CFUDataInfo) obj).getCancelBtnText() == null ? cancelBtnText == null : ((CFUDataInfo) obj).getCancelBtnText().equals(cancelBtnText))
                                        if (((CFUDataInfo) obj).getDisplayEvery() == displayEvery)
                                            if (((CFUDataInfo) obj).getDisplayLaunch() == displayLaunch)
                                                if (((CFUDataInfo) obj).getUrlDataZip() == null ? urlDataZip == null : ((CFUDataInfo) obj).getUrlDataZip().equals(urlDataZip))
                                                    return true;
        }
        // Reached for any argument that is not a CFUDataInfo, null included, since instanceof is
        // false for null.
        return false;
    }

    public String getAcceptBtnText() {
        return acceptBtnText;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public String getDataDescription() {
        return dataDescription;
    }

    public String getDataTitle() {
        return dataTitle;
    }

    public int getDisplayEvery() {
        return displayEvery;
    }

    public int getDisplayLaunch() {
        return displayLaunch;
    }

    public int getNumLastData() {
        return numLastData;
    }

    public String getUrlDataZip() {
        return urlDataZip;
    }

    public boolean isHasData() {
        return hasData;
    }

    public boolean isWillBlock() {
        return willBlock;
    }

    /**
     * Each setter stores its value unchanged, null included, and equals and toString reflect the
     * new value on their next call.
     */
    public void setAcceptBtnText(String acceptBtnText) {
        this.acceptBtnText = acceptBtnText;
    }

    public void setCancelBtnText(String cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
    }

    public void setDataDescription(String dataDescription) {
        this.dataDescription = dataDescription;
    }

    public void setDataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    public void setDisplayEvery(int displayEvery) {
        this.displayEvery = displayEvery;
    }

    public void setDisplayLaunch(int displayLaunch) {
        this.displayLaunch = displayLaunch;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setNumLastData(int numLastData) {
        this.numLastData = numLastData;
    }

    public void setUrlDataZip(String urlDataZip) {
        this.urlDataZip = urlDataZip;
    }

    public void setWillBlock(boolean willBlock) {
        this.willBlock = willBlock;
    }

    /**
     * Builds key=value pairs joined by '&', with null strings written as empty and values inserted
     * without URL encoding. dataDescription is written under the key versionDescription, and
     * urlDataZip under the key version. Example: hasData=true, numLastData=3, all strings null,
     * displayLaunch=1 and displayEvery=2 give
     * hasData=true&numLastData=3&willBlock=false&dataTitle=&versionDescription=&acceptBtnText=&cancelBtnText=&displayLaunch=1&displayEvery=2&version=
     */
    @Override
    public String toString() {
        try {
            String hasDatas = "hasData=" + hasData + "&";
            String numLastDatas = "numLastData=" + numLastData + "&";
            String willBlocks = "willBlock=" + willBlock + "&";
            String dataTitles = "dataTitle=" + ((dataTitle == null) ? "" : dataTitle) + "&";
            String dataDess = "versionDescription=" + ((dataDescription == null) ? "" : dataDescription) + "&";
            String acceptBtnTexts = "acceptBtnText=" + ((acceptBtnText == null) ? "" : acceptBtnText) + "&";
            String cancelBtnTexts = "cancelBtnText=" + ((cancelBtnText == null) ? "" : cancelBtnText) + "&";
            String displayLaunchs = "displayLaunch=" + displayLaunch + "&";
            String displayEverys = "displayEvery=" + displayEvery + "&";
            // The last pair has no trailing '&', so the text never ends with a separator.
            String urlDatas = "version=" + ((urlDataZip == null) ? "" : urlDataZip);
            return hasDatas + numLastDatas + willBlocks + dataTitles + dataDess + acceptBtnTexts + cancelBtnTexts + displayLaunchs + displayEverys + urlDatas;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
