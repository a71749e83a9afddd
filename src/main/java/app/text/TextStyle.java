package app.text;

/** The types for special styling. */
public enum TextStyle {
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
    UNKNOWN
}
