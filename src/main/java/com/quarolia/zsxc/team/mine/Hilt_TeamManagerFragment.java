/*
 * Makes a fragment injectable. On attach, it builds a FragmentContextWrapper over the host context
 * once, then casts the lazily created FragmentComponentManager's component to AppInfo and calls
 * inject() once. That wrapper is what getContext() returns, and inflation goes through a new
 * wrapper tied to this fragment.
 */
package com.quarolia.zsxc.team.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import team.AppInfo;

import com.product.base.BaseFragment;

import compat.ContextChecks;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import util.Conditions;

import viewmodel.ViewModelFactories;

public abstract class Hilt_TeamManagerFragment extends BaseFragment implements ComponentHolder {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a second null check under componentLock means concurrent first
        // calls still create exactly one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasBaseContext;

    @Override
    public final Context getContext() {
        // The method returns null only when the fragment has no context and no wrapper was ever
        // built over a base context. Otherwise it builds or reuses the wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // The result is cached here so that getContext() can decide later without re-checking
            // the original context.
            hasBaseContext = ContextChecks.hasBaseContext(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads run for one attach, because super.onAttach(Context) calls
        // onAttach(Activity). This flag makes the second pass skip injection.
        if (!injected) {
            injected = true;
            ((AppInfo) generatedComponent())
                .inject();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the onAttach(Context) above was called by onAttached(Activity)
        // to avoid creating two contexts.
        Context context = contextWrapper;
        // A wrapper that already exists must resolve to the same activity being attached. A
        // fragment instance moved to another activity fails here.
        Conditions.checkState(context == null
                || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((AppInfo) generatedComponent())
                .inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a new FragmentContextWrapper on every call, not around the
        // cached one, so views see this fragment through their context.
        return inflater.cloneInContext(
            new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
