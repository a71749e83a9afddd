package app.book.dao;

import app.relation.CompleteOverviewItemRelation;

import java.util.List;

/**
 * Reads overview items with their questions attached.
 */
public interface OverviewDao {
  List<CompleteOverviewItemRelation> getOverviewItems();
}
