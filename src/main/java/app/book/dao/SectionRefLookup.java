/*
 * Contract for fetching a section reference string by an int glossary key.
 */
package app.book.dao;

public abstract interface SectionRefLookup {

    public abstract String getSectionRef(final int glossaryText);
}
