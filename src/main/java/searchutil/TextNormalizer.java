/*
 * Shared normalizer that the search applies to typed text before matching it.
 */
package searchutil;

import java.text.Normalizer;

/**
 * Brings typed text to the composed Unicode form (an accent typed as its own mark joins its
 * letter), the form of the content's titles and of the search's first-letter mapping.
 */
public final class TextNormalizer {
    private static final TextNormalizer INSTANCE = new TextNormalizer();

    public static TextNormalizer getInstance() {
        return INSTANCE;
    }

    /** Null (no query yet) stays null. */
    public String normalize(String text) {
        // NFC composes characters, so "e" followed by a combining acute accent becomes the single
        // character "é". Text that is already composed comes back unchanged.
        return text == null ? null : Normalizer.normalize(text, Normalizer.Form.NFC);
    }
}
