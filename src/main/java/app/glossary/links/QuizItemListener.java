/*
 * Callback pair for a clicked glossary item and for an item changed from old to new.
 */
package app.glossary.links;

import app.content4.Glossary;

public interface QuizItemListener {
  void onItemClick(Glossary item);
  void onItemChanged(Glossary old, Glossary item);
}
