package app.book.dao;

import java.util.List;

import relation.CompleteTopic;

/**
 * Declares one query that returns every summary as a full topic object.
 */
public interface ConstantSummaryDao {
    List<CompleteTopic> getAllSummaries();
}
