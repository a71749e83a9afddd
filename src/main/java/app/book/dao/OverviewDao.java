/*
 * Declares a single query that returns a list of CompleteOverviewItemRelation objects.
 */
package app.book.dao;

import relation.CompleteOverviewItemRelation;

import java.util.List;

public interface OverviewDao {
  List<CompleteOverviewItemRelation> getOverviewItems();
}
