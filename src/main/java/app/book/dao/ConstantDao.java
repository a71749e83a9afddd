/*
 * Declares lookups for chapter rows by id or name, plus a LiveData view of one chapter's details.
 */
package app.book.dao;

import androidx.lifecycle.LiveData;

import app.content3.ChapterEntity;

import relation.ChapterDetail;

public interface ConstantDao {
    ChapterEntity findById(Integer id);

    ChapterEntity findByName(String name);

    LiveData<ChapterDetail> observeById(int id);
}
