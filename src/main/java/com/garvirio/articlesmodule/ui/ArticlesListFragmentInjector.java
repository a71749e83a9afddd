/*
 * Contract that HiltArticlesBaseFragment calls on its generated component to inject the list
 * fragment.
 */
package com.garvirio.articlesmodule.ui;

public interface ArticlesListFragmentInjector {
  void inject(ArticlesListFragment articlesListFragment);
}
