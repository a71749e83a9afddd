/*
 * Declares category lookups by id, either alone or with its sections, plus a list of all
 * categories with their sections.
 */
package app.book.dao;

import app.content3.HomeCategoryEntity;

import java.util.List;

import relation.CategoryWithSections;

public interface UnitQueries {
  public abstract HomeCategoryEntity getUnitById(int glossaryId);

  public abstract CategoryWithSections getConversionById(int glossaryId);

  public abstract List<CategoryWithSections> getAllConversions();
}
