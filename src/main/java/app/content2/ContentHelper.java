package app.content2;

import com.garvirio.core.entities.Style;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.core.entities.fromrelations.CompleteContent;

import app.glossary.ContentType;
import app.glossary.GlossaryType;

import style.StyleType;
import style.StyleValueType;

/**
 * Maps raw content ids and style strings onto app enums and renders styled content as HTML
 * fragments.
 */
public class ContentHelper {

    private static ContentHelper instance;

    public static ContentHelper getInstance(){
        if(instance == null){
            instance = new ContentHelper();
        }
        return instance;
    }

    /**
     * Ids 10 and 11 both map to CHECKLIST; 16, 17 and any unlisted id give UNKNOWN.
     */
    public ContentType toContentType(int contentType){
        switch (contentType){
            case 1:
                return ContentType.GLOSSARY;
            case 2:
                return ContentType.DICTIONARY;
            case 3:
                return ContentType.LATIN;
            case 4:
                return ContentType.INTERACTIVE;
            case 5:
                return ContentType.INTRODUCTION;
            case 6:
                return ContentType.VIDEO;
            case 7:
                return ContentType.SURVIVING;
            case 8:
                return ContentType.BLOG;
            case 9:
                return ContentType.FACH;
            case 10:
            case 11:
                return ContentType.CHECKLIST;
            case 12:
                return ContentType.FP_AND_CC;
            case 13:
                return ContentType.MARKETING;
            case 14:
                return ContentType.YEAR_OF_NURSE;
            case 15:
                return ContentType.REVISION_CARDS;
            case 18:
                return ContentType.LABVALUES;
            case 19:
                return ContentType.CK_ASSESSMENT;
            default: return ContentType.UNKNOWN;
        }
    }

    /**
     * Ids 30 and 31 both map to SIMPLE_SURVIVING; every unlisted id gives UNKNOWN rather than
     * throwing.
     */
    public GlossaryType toGlossaryType(int id){
        switch (id){
            case 10:
                return GlossaryType.ANATOMY_GLOSSARY;
            case 11:
                return GlossaryType.GASTROINTESTINAL_GLOSSARY;
            case 12:
                return GlossaryType.RENAL_SYSTEM_GLOSSARY;
            case 13:
                return GlossaryType.CELL_BIOLOGY_GENETICS_GLOSSARY;
            case 14:
                return GlossaryType.METAB_NUTRITION_GLOSSARY;
            case 15:
                return GlossaryType.NERVOUS_SYSTEM_GLOSSARY;
            case 16:
                return GlossaryType.RESP_SYSTEM_GLOSSARY;
            case 17:
                return GlossaryType.CARDIOLOGY_GLOSSARY;
            case 20:
                return GlossaryType.SIMPLE_DICTIONARY;
            case 30:
            case 31:
                return GlossaryType.SIMPLE_SURVIVING;
            case 40:
                return GlossaryType.INTRODUCTION_ANATOMY;
            case 41:
                return GlossaryType.INTRODUCTION_ANATOMY_INTERACTIVE;
            default: return GlossaryType.UNKNOWN;
        }
    }

    /**
     * Null and empty are checked first because a switch on a null String throws
     * NullPointerException.
     */
    public StyleValueType toStyleValueType(String value){
        if(value == null || value.isEmpty()) return StyleValueType.UNKNOWN;
        // Matching is exact and case-sensitive; any other spelling gives UNKNOWN.
        switch (value){
            case "svText":
                return StyleValueType.TEXT;
            case "svTitle":
                return StyleValueType.TITLE;
            case "svSubTitle":
                return StyleValueType.SUB_TITLE;
            case "svBullet":
                return StyleValueType.BULLET;
            case "svTextHighlight":
                return StyleValueType.TEXT_HIGHLIGHT;
            case "svReview":
                return StyleValueType.REVIEW;
            case "svReference":
                return StyleValueType.REFERENCE;
            case "svItem":
                return StyleValueType.ITEM;
            case "svSubItem":
                return StyleValueType.SUB_ITEM;
            case "crossRef":
                return StyleValueType.CROSS_REF;
            case "svTextWithBackground":
                return StyleValueType.TEXT_WITH_BACKGROUND;
            case "svSubTitle1":
                return StyleValueType.SUB_TITLE_1;
            case "svSubTitleWithBackground":
                return StyleValueType.SUB_TITLE_WITH_BACKGROUND;
            case "svReferenceWithBackground":
                return StyleValueType.REFERENCE_WITH_BACKGROUND;
            default: return StyleValueType.UNKNOWN;
        }
    }

    public StyleType toStyleType(Style type){
        // Only a null Style is guarded; a Style whose getStyleType() is null still reaches the
        // isEmpty call.
        if(type == null || type.getStyleType().isEmpty()) return StyleType.UNKNOWN;
        switch (type.getStyleType()){
            case "bold":
                return StyleType.BOLD;
            case "italic":
                return StyleType.ITALIC;
            case "bold_italic":
                return StyleType.BOLD_ITALIC;
            case "sup":
                return StyleType.SUP;
            case "sub":
            // "sub" and "inf" are treated as the same subscript style.
            case "inf":
                return StyleType.SUB;
            case "intra-ref":
                return StyleType.INTRA_REF;
            case "cross-ref":
                return StyleType.CROSS_REF;
            case "figure":
                return StyleType.FIGURE;
            case "attached":
                return StyleType.ATTACHED;
            default: return StyleType.UNKNOWN;
        }
    }

    /**
     * Every styled fragment ends with a trailing space so fragments can be concatenated into
     * running text.
     */
    public String toHtml(CompleteContent content) {
        switch (content.getStyle()) {
            case CROSS_REF:
                // Without an asset the link is still emitted, with an empty href, so the text
                // keeps its link styling.
                if (content.getAsset() == null)
                    return "" +
                            "<a href=''>" +
                            content.getContent().getText() +
                            "</a> ";
                return "" +
                        "<a href='" +
                        content.getAsset().getLink() +
                        "'>" +
                        content.getContent().getText() +
                        "</a> ";
            case INTRA_REF:
                // Falls back to an empty href when either the intra-ref or its id is missing.
                if (content.getIntraRef() == null || content.getIntraRef().getIntraRefId() == null)
                    return "" +
                            "<a href=''>" +
                            content.getContent().getText() +
                            "</a> ";
                return "" +
                        "<a href='" +
                        content.getIntraRef().getIntraRefId() +
                        "'>" +
                        content.getContent().getText() +
                        "</a> ";
            case BOLD:
                return "" +
                        "<b>" +
                        content.getContent().getText() +
                        "</b> ";
            case ITALIC:
                return "" +
                        "<i>" +
                        content.getContent().getText() +
                        "</i> ";
            case BOLD_ITALIC:
                // Bold is nested inside italic, and the closing tags each keep a trailing space.
                return "" +
                        "<i>" +
                        "<b>" +
                        content.getContent().getText() +
                        "</b> " +
                        "</i> ";
            default:
                // Plain text gets no trailing space when it already ends with a period; null text
                // is passed into the concatenation unchanged.
                if(content.getContent().getText() == null || content.getContent().getText().endsWith("."))
                    return "" +
                            content.getContent().getText();
                return   ""+
                        content.getContent().getText() +
                        " ";
        }
    }

    /**
     * Prefers the given name, then the user name, and falls back to an empty string, never null.
     */
    public String getDisplayName(UserInformation user){
        if(user != null && user.getGivenName() != null)
            return user.getGivenName();
        if(user != null && user.getUserName() != null)
            return user.getUserName();
        return "";
    }
}
