/*
 * Lists the content kinds as enum constants, ending with UNKNOWN; ordinals follow declaration
 * order.
 */
package app.glossary;

public enum ContentType {
    GLOSSARY,
    DICTIONARY,
    SURVIVING,
    INTERACTIVE,
    INTRODUCTION,
    VIDEO,
    BLOG,
    LATIN,
    FACH,
    CHECKLIST,
    FP_AND_CC,
    MARKETING,
    YEAR_OF_NURSE,
    REVISION_CARDS,
    LABVALUES,
    CK_ASSESSMENT,
    UNKNOWN
}
