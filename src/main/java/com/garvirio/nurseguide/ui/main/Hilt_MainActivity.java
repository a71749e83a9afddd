/*
 * Sets up dependency injection for the main screen. The constructor registers a context-available
 * listener, and when the activity first receives its context the listener calls inject. inject
 * gets the component through the lazily built component manager, casts it to MainActivityInjector
 * and hands it the activity. The injected flag keeps this to one run per instance, and the default
 * view model factory is wrapped so Hilt can supply view models.
 */
package com.garvirio.nurseguide.ui.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garvirio.nurseguide.ui.misc.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManager {
  // Lazily created component manager
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // This is set in inject().
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity gets a
    // context, which means fields are filled before BaseActivity.onCreate calls bindContent.
    registerInjectionListener();
  }

  // Register on context available listener
  private void registerInjectionListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_MainActivity.this.inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test stops two threads that both saw null from building two managers.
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
      // Set before the injector call, so a repeated or re-entrant call returns without injecting a
      // second time.
      injected = true;
      ((MainActivityInjector) generatedComponent() ).inject((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the fallback and lets Hilt wrap it for injectable view
    // models.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
