/*
 * Static helper that writes a ContentViewModel straight into MainActivity's package-visible
 * viewModel field.
 */
package com.garvirio.nurseguide.ui.main;

import app.content.ContentViewModel;

public final class MainActivityMembersInjector {
  public static void injectViewModel(MainActivity instance, ContentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
