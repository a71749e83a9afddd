/*
 * Contract that the activity component is cast to, so inject can fill SplashActivity's fields.
 */
package com.garvirio.nurseguide.ui.misc;

public interface SplashActivityInjector {

  void inject(SplashActivity splashActivity);

}
