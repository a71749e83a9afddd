/*
 * Static helper that writes a ContentViewModel straight into SplashActivity's package-visible
 * viewModel field.
 */
package com.garvirio.nurseguide.ui.misc;

import app.content.ContentViewModel;

public final class SplashActivityMembersInjector {
  public static void injectViewModel(SplashActivity instance, ContentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
