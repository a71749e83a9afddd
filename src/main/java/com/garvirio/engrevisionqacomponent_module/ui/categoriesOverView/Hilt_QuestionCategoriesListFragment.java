/*
 * Hilt base for the question-categories fragment. It wraps the fragment's context in a
 * component-aware ContextWrapper, builds a FragmentComponentManager on first use and injects the
 * fragment when it attaches. Both onAttach overloads call ensureContext and then
 * injectIfNecessary, and the injected flag keeps a second attach from injecting again. The layout
 * inflater and the default ViewModel factory are also routed through Hilt.
 */
package com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.categories.CategoriesListInjectable;

import com.garvirio.engrevisionqacomponent_module.util.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuestionCategoriesListFragment extends BaseFragment implements GeneratedComponentManager {
  @Override
  public final Object generatedComponent(){
    return getComponentManager().generatedComponent();
  }
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null, and null is returned unless the get-context fix
    // is disabled; otherwise the cached wrapper is returned.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    ensureContext();
    return this.componentContext;
  }

  private void ensureContext() {
    // The wrapper and the flag are created only on the first call and reused on later calls.
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
        .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Reattaching the fragment to a different activity than the one behind its cached wrapper
    // fails this check.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper context, so views it inflates get this fragment's Hilt
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Lazily creates and returns the component manager.
   */
  public final FragmentComponentManager getComponentManager() {
    // Checked again inside the lock so that racing callers create only one manager.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /** Creates the component manager. This method can be overridden by other classes. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!this.injected) {
      // Set before inject runs, so a nested call during injection skips a second injection.
      this.injected = true;
      ((CategoriesListInjectable)generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;
}
