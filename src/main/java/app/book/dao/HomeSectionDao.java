/*
 * Declares lookups of a home section, or only its title, by sub-type.
 */
package app.book.dao;

import app.content3.HomeSectionEntity;

public interface HomeSectionDao {
    HomeSectionEntity findSectionBySubType(final int type);

    String findTitleBySubType(final int type);
}
