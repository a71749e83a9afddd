/*
 * Writes a ContentViewModel into HomeFragment's non-private homeRepository field from a class
 * outside the fragment.
 */
package com.garvirio.nurseguide.ui.home;

import app.content.ContentViewModel;

public final class HomeFragmentFieldSetter {

	public static void setFragmentField(HomeFragment fragment, ContentViewModel value) {
		fragment.homeRepository = value;
	}

}
