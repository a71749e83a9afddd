/*
 * Base class for QuizListFragment that wires Hilt injection into a fragment. On attach it wraps
 * the host context and lazily creates a FragmentComponentManager. It then hands the fragment to
 * the QuizListFragmentCallback component once, through onAttached. getContext and the layout
 * inflater both hand out the wrapped context, so lookups and inflated views see this fragment's
 * component. View-model factories are routed through Hilt's default fragment factory.
 */
package com.garvirio.ckassesmentcomponent.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.quiz.nav.QuizListFragmentCallback;

import com.garvirio.engrevisionqacomponent_module.util.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuizListFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Built on the first attach and reused afterwards; nothing here resets it.
   */
  private ContextWrapper contextWrapper;

  private boolean contextInjectionDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, together with the wrapper, and steers getContext from then on.
      contextInjectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and this returns null, unless the flag read when
    // the wrapper was built is set.
    if (super.getContext() == null && !contextInjectionDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Attaching again to the same activity passes this check. A different activity fails it with
    // IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper so that views inflated for this fragment get a
    // context tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking: the volatile field makes a manager built under the lock visible to
   * other threads, and the lock keeps two threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so the second onAttach overload, or a later attach, does
      // not inject again.
      injected = true;
      // The generated component must implement QuizListFragmentCallback, and this object must be a
      // QuizListFragment, or these casts fail at run time.
      QuizListFragmentCallback component = (QuizListFragmentCallback) generatedComponent();
      QuizListFragment fragment = UnsafeCasts.unsafeCast(this);
      component.onAttached(fragment);
    }
  }
}
