/*
 * Application base class that owns the root dependency component and injects the application at
 * startup. The component manager builds the root through AppComponent's builder, giving it a
 * context module that wraps this application. onCreate triggers injection before the platform's
 * own setup runs.
 */
package app.di;

import android.app.Application;

import com.garvirio.nurseguide.MedicalApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder()
          .appModule(new ApplicationContextModule(HiltApplicationBase.this))
          .build();
    }
  });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Injects the application once, on the first call.
  protected void injectIfNecessary() {
    if (!injected) {
      // Set before the injection call, so a nested call during injection cannot inject a second
      // time.
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication(UnsafeCasts.<MedicalApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
