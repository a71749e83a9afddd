/*
 * Sets up dependency injection for the splash screen. A context-available listener registered in
 * the constructor calls inject once. inject gets the component from the lazily created component
 * manager, casts it to SplashActivityInjector and passes the activity in, so SplashActivity's
 * viewModel is set before bindContent. The view model factory is also wrapped so Hilt can provide
 * view models.
 */
package com.garvirio.nurseguide.ui.misc;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_SplashActivity extends BaseActivity implements GeneratedComponentManager {
  // Lazily created component manager
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // This is set in inject().
  private boolean injected = false;

  Hilt_SplashActivity() {
    super();
    // Registering here puts the listener in place before onCreate, so injection finishes before
    // BaseActivity.onCreate calls bindContent.
    registerInjectionListener();
  }

  // Register on context available listener
  private void registerInjectionListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SplashActivity.this.inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The second null check inside the lock keeps two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this Activity.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Flipped before injecting, so later context callbacks on the same instance do nothing.
      injected = true;
      ((SplashActivityInjector) generatedComponent() ).inject((SplashActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory for view models that Hilt does not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
