/*
 * Names inline text styles: emphasis, superscript and subscript, figures, and references, plus
 * UNKNOWN.
 */
package app.model.content;

public enum InlineStyle {
    BOLD,
    CROSS_REF,
    FIGURE,
    ATTACHED,
    CROSS_REF_PICTURE,
    INTRA_REF,
    INTRA_REF_PICTURE,
    ITALIC,
    BOLD_ITALIC,
    ITEM,
    SUP,
    SUB,
    UNKNOWN,

}
