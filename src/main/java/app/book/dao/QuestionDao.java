/*
 * Declares lookups that return ConstantWithDetails records: all items, by topic (blocking or as an
 * RxJava Single), summaries, by id, plus an id-by-name lookup.
 */
package app.book.dao;

import io.reactivex.Single;

import java.util.List;

import relation.ConstantWithDetails;

public interface QuestionDao {
    List<ConstantWithDetails> getAllItems();
    List<ConstantWithDetails> getByTopic(String topic);
    Single<List<ConstantWithDetails>> observeByTopic(String topic);
    List<ConstantWithDetails> getAllSummaries();
    ConstantWithDetails getById(int id);
    int getIdByName(String name);
}
