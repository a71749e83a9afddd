/*
 * Declares glossary lookups. Three return RxJava Singles of lists, selected by int ranges or by
 * search text, and two return a single item directly, by name or by id.
 */
package app.book.dao;

import app.content3.GlossaryItemEntity;
import app.content3.MinimumGlossary2;

import io.reactivex.Single;

import java.util.List;

import relation.CompleteGlossaryItemRelation;

public interface ConstantQueries {
  public abstract Single<List<CompleteGlossaryItemRelation>> listInRange(
      int categoryIndex, int startsBy, int subcategoryIndex);

  public abstract CompleteGlossaryItemRelation findByName(String search);

  public abstract Single<List<CompleteGlossaryItemRelation>> listBetween(int detailLow,
      int detailHigh);

  public abstract Single<List<MinimumGlossary2>> searchDetails(String search);

  public abstract GlossaryItemEntity getDetail(int glossaryId);
}
