/*
 * Adds dependency-injection support to an activity that extends RequireTokenActivity. It registers
 * a context-available listener when constructed, creates its ActivityComponentManager lazily, and
 * hands the superclass ViewModel factory to ViewModelFactories.
 */
package com.quarolia.zsxc.team.mine;

import androidx.lifecycle.ViewModelProvider;

import team.HeaderTextWatcher;

import com.quarolia.zsxc.team.RequireTokenActivity;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.ViewModelFactories;

public abstract class Hilt_MyTeamActivity extends RequireTokenActivity implements ComponentHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MyTeamActivity() {
        super();
        // This runs in the constructor, ahead of onCreate, so the listener built on this activity
        // is in place before the base context becomes available.
        addOnContextAvailableListener(new HeaderTextWatcher(this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking on componentLock. After the first call, later calls
        // return through the volatile field without taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
