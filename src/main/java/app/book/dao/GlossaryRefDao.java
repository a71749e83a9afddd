/*
 * Declares one lookup that maps an int glossary text id to a string.
 */
package app.book.dao;

public interface GlossaryRefDao {
    String findParaIdByGlossaryText(int textId);
}
