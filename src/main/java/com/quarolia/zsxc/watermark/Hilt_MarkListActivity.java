/*
 * Adds injection support to an activity that extends AdHomeFunctionActivity. It registers a
 * context-available listener at construction, builds one ActivityComponentManager on the first
 * generatedComponent() call, and passes the superclass ViewModel factory to ViewModelFactories.
 */
package com.quarolia.zsxc.watermark;

import androidx.lifecycle.ViewModelProvider;

import watermark.AdScene;

import com.quarolia.zsxc.ad.AdHomeFunctionActivity;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.ViewModelFactories;

public abstract class Hilt_MarkListActivity extends AdHomeFunctionActivity implements ComponentHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MarkListActivity() {
        super();
        // The listener is registered before onCreate so that it is already in place when the base
        // context is attached.
        addOnContextAvailableListener(new AdScene(this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field makes a manager built by one thread
        // visible to another without taking the lock again.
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
