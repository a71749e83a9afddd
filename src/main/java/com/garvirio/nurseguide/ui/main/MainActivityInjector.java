/*
 * Contract that the activity component is cast to, so inject can fill MainActivity's fields.
 */
package com.garvirio.nurseguide.ui.main;

public interface MainActivityInjector {

  void inject(MainActivity mainActivity);

}
