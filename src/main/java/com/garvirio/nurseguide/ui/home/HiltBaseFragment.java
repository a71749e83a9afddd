/*
 * Gives HomeFragment Hilt injection by wrapping the fragment's context and layout inflater in a
 * component context, building a FragmentComponentManager lazily and handing out its generated
 * component. Both onAttach overloads run initContext before injectOnce, so the wrapper exists
 * before members are injected, and injection happens at most once per instance. The default
 * ViewModel factory also goes through Hilt's fragment factory. injectOnce casts the component to
 * HomeFragmentInjector and this object to HomeFragment, so the concrete subclass must be a
 * HomeFragment.
 */
package com.garvirio.nurseguide.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garvirio.nurseguide.ui.misc.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
	// Lazily created component manager, see getComponentManager()
	private volatile FragmentComponentManager componentManager;
	// Used to ensure write visibility of the componentManager
	private final Object componentLock = new Object();
	private ContextWrapper componentContext;
	// Lets getContext() return the wrapped context while the base context is still null
	private boolean contextFixDisabled;
	// Whether HomeFragment has already been injected
	private boolean injected = false;

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Before attach the base context is null and null is returned, unless the context fix is
		// disabled.
		if (super.getContext() == null && !contextFixDisabled) {
			return null;
		}
		initContext();
		return componentContext;
	}

	private void initContext() {
		// Created once and kept for this instance; the fix flag is read from the same base context
		// at that point.
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The wrapper is read before initContext, so a wrapper left by an earlier attach must
		// belong to this same activity, or the state check fails with the message below.
		ContextWrapper wrappedContext = componentContext;
		Preconditions.checkState(
				wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		initContext();
		injectOnce();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		injectOnce();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated through the returned inflater get a context wrapper tied to this
		// fragment's component instead of the plain context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final FragmentComponentManager getComponentManager() {
		// Double-checked locking: the volatile field lets the unlocked read see a fully built
		// manager, and the lock keeps creation to one manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates and returns a Fragment component manager {@link FragmentComponentManager}.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	// Injects the HomeFragment members only on the first call
	protected void injectOnce() {
		if (!injected) {
			injected = true;
			((com.garvirio.nurseguide.ui.home.HomeFragmentInjector) generatedComponent()).inject(UnsafeCasts.<HomeFragment>unsafeCast(this));
		}
	}

}
