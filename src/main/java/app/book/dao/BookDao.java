package app.book.dao;

import app.content3.MinimumSection2;
import relation.CompleteSectionRelation;

import io.reactivex.Single;

import java.util.List;

/**
 * Every lookup except getSectionId returns CompleteSectionRelation objects. These methods block
 * and return their result directly, while getSuggestions and search return a Single that emits the
 * whole result list as one value. Section lookups and searches are scoped by bookId, except
 * getSection and getSectionId.
 */
public interface BookDao {

    /**
     * Get a list of all the parent sections (complete with children) that belong to
     * the book with bookId
     *
     * @param bookId the id of the book
     * @return the complete parent sections (with child sections) for this book
     */
    List<CompleteSectionRelation> getSectionsByParent(int bookId);

    /**
     * Get a complete list of the main sections (those with no parent) for this book
     *
     * @param bookId the id of the book
     * @return List<Section> the main sections of this book
     */
    List<CompleteSectionRelation> getSectionsByChapterAndSubType(int bookId, int type);

    /**
     * Find the section in the database that has the specified id.
     *
     * @param id the id of the section
     * @return a full section object
     */
    CompleteSectionRelation getSection(int id);

    /**
     * Find a list of the "child" sections of a specific section
     *
     * @param id the id of the section
     * @return a list of the immediate (no multi-nesting) child sections
     */
    List<CompleteSectionRelation> getSectionsByParentAndSubType(int bookId, int id);

    /**
     * Find the id of the section with the given code.
     *
     * @param sectionCode the code of the section
     * @return the id of the section
     */
    int getSectionIdByTitle(String sectionCode);


    /**
     * get suggestion SectionOverviews based on description.
     *
     * @param query   the query
     * @param isTopic limiting query
     * @return suggestions
     */
    Single<List<MinimumSection2>> searchSectionSummaries(String query, int isTopic, int bookId);

    /**
     * get search SectionOverviews based on description.
     *
     * @param query the query
     * @return suggestions
     */
    Single<List<MinimumSection2>> getSectionSummaries(String query, int bookId);
}
