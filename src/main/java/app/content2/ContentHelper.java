/*
 * Translates raw codes from stored content into the app's enums and renders styled text fragments
 * as HTML. Numeric content-type ids, glossary ids, block style names and inline style names each
 * go through a switch to a fixed constant, and unmatched input falls back to that enum's UNKNOWN
 * value. toHtml wraps one CompleteContent fragment in tags chosen by its style, and getDisplayName
 * picks a name to show for a user. Callers reach it through getInstance, and no state is kept
 * beyond that shared instance.
 */
package app.content2;

import com.garvirio.core.entities.Style;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.core.entities.fromrelations.CompleteContent;

import app.glossary.ContentType;
import app.glossary.GlossaryType;

import app.model.content.InlineStyle;
import app.model.content.BlockType;

public class ContentHelper {

    private static ContentHelper instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards; no constructor
     * is declared, so the default public one also lets callers build separate instances.
     */
    public static ContentHelper getInstance(){
        if(instance == null){
            instance = new ContentHelper();
        }
        return instance;
    }

    /**
     * Ids 16 and 17 and anything outside 1 to 19 give UNKNOWN. Both 10 and 11 give CHECKLIST, so a
     * CHECKLIST value cannot tell which of the two ids it came from.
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
     * Ids are grouped by tens (10 to 17, 20, 30 and 31, 40 and 41). 30 and 31 both map to
     * SIMPLE_SURVIVING, and every other value, including 18, 19 and 21, returns UNKNOWN.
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
     * Matching is exact and case-sensitive: "svtext" or " svText" returns UNKNOWN. The
     * cross-reference name is "crossRef", without the sv prefix the other names carry.
     */
    public BlockType toStyleValueType(String value){
        if(value == null || value.isEmpty()) return BlockType.UNKNOWN;
        switch (value){
            case "svText":
                return BlockType.TEXT;
            case "svTitle":
                return BlockType.TITLE;
            case "svSubTitle":
                return BlockType.SUB_TITLE;
            case "svBullet":
                return BlockType.BULLET;
            case "svTextHighlight":
                return BlockType.TEXT_HIGHLIGHT;
            case "svReview":
                return BlockType.REVIEW;
            case "svReference":
                return BlockType.REFERENCE;
            case "svItem":
                return BlockType.ITEM;
            case "svSubItem":
                return BlockType.SUB_ITEM;
            case "crossRef":
                return BlockType.CROSS_REF;
            case "svTextWithBackground":
                return BlockType.TEXT_WITH_BACKGROUND;
            case "svSubTitle1":
                return BlockType.SUB_TITLE_1;
            case "svSubTitleWithBackground":
                return BlockType.SUB_TITLE_WITH_BACKGROUND;
            case "svReferenceWithBackground":
                return BlockType.REFERENCE_WITH_BACKGROUND;
            default: return BlockType.UNKNOWN;
        }
    }

    public InlineStyle toStyleType(Style type){
        // A null Style or an empty style string yields UNKNOWN. A non-null Style must carry a
        // non-null style string, since switching on a null String throws NullPointerException.
        if(type == null || type.getStyleType().isEmpty()) return InlineStyle.UNKNOWN;
        switch (type.getStyleType()){
            case "bold":
                return InlineStyle.BOLD;
            case "italic":
                return InlineStyle.ITALIC;
            case "bold_italic":
                return InlineStyle.BOLD_ITALIC;
            case "sup":
                return InlineStyle.SUP;
            case "sub":
            // Both "sub" and "inf" are treated as subscript.
            case "inf":
                return InlineStyle.SUB;
            case "intra-ref":
                return InlineStyle.INTRA_REF;
            case "cross-ref":
                return InlineStyle.CROSS_REF;
            case "figure":
                return InlineStyle.FIGURE;
            case "attached":
                return InlineStyle.ATTACHED;
            default: return InlineStyle.UNKNOWN;
        }
    }

    /**
     * Each wrapped fragment ends with a trailing space so fragments joined one after another stay
     * separated, and the text goes into the markup as is. For example, a BOLD fragment with text
     * "Heart" renders as "<b>Heart</b> ".
     */
    public String toHtml(CompleteContent content) {
        switch (content.getStyle()) {
            case CROSS_REF:
                // Without an asset the anchor is still emitted with an empty href, so the text is
                // wrapped as a link either way.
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
                // Both the IntraRef and its id must be present to fill the href; otherwise the
                // same empty-href link as for a missing asset is produced.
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
                return "" +
                        "<i>" +
                        "<b>" +
                        content.getContent().getText() +
                        "</b> " +
                        "</i> ";
            default:
                // Plain text gets a separating space unless it already ends with a period:
                // "Heart." stays "Heart." while "Heart" becomes "Heart ".
                if(content.getContent().getText() == null || content.getContent().getText().endsWith("."))
                    return "" +
                            content.getContent().getText();
                return   ""+
                        content.getContent().getText() +
                        " ";
        }
    }

    /**
     * Prefers the given name, then the user name, and returns an empty string for a null user or
     * when both names are null. An empty given name is still returned as is.
     */
    public String getDisplayName(UserInformation user){
        if(user != null && user.getGivenName() != null)
            return user.getGivenName();
        if(user != null && user.getUserName() != null)
            return user.getUserName();
        return "";
    }
}
