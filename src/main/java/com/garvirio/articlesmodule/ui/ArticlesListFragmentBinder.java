/*
 * Assigns the ContentViewModel to the fragment's package-visible presenter field.
 */
package com.garvirio.articlesmodule.ui;

import app.content.ContentViewModel;

public final class ArticlesListFragmentBinder {
  public static void injectPresenter(ArticlesListFragment fragment,
      ContentViewModel presenter) {
    fragment.presenter = presenter;
  }
}
