/*
 * Declares a lookup that returns one ReferenceEntity for an integer id.
 */
package app.book.dao;

import app.content3.ReferenceEntity;

public interface ItemLookup {
  ReferenceEntity getItem(int id);
}
