/*
 * Injection entry point that HiltBaseFragment casts its generated component to when the fragment
 * is first attached.
 */
package com.garvirio.nurseguide.ui.home;

public interface HomeFragmentInjector {
	void inject(com.garvirio.nurseguide.ui.home.HomeFragment fragment);
}
