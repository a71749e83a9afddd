/*
 * Creates the activity's component manager lazily, at most once, and returns its component to any
 * caller.
 */
package com.garvirio.ckassesmentcomponent.ui;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base that gives AssessmentActivity the application's activity component, so that the Hilt
 * fragments it hosts (QuizListFragment) build their fragment component from it. The activity has
 * no members to inject.
 */
public abstract class Hilt_AssessmentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // This is double-checked locking. The volatile read skips the lock once the manager exists,
    // and the second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
