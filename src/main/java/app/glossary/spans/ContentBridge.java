package app.glossary.spans;

import android.content.Context;

import app.content4.Glossary;

/**
 * Gives access to glossary entries, string resources and contextual content.
 */
public interface ContentBridge {

    /**
     * Creates a {@link Glossary}.
     *
     * @param keyResId the resource ID of the key
     * @param term     the term text
     * @return the glossary
     */
    Glossary createEntry(Integer keyResId, String term);

    /**
     * Resolves a string resource ID to its text.
     *
     * @param resId the string resource ID
     * @return the resolved text
     */
    String getStringResource(int resId);

    /**
     * Opens contextual content for the given term.
     *
     * @param text        the term text
     * @param itemId      content or glossary ID
     * @param indicator   display indicator
     * @param contentType the content type
     * @param context     the context
     */
    void openContent(String text, int itemId, int indicator, String contentType, Context context);
}
