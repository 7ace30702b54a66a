/*
 * Broadcast receiver base that runs dependency injection at the start of every onReceive. Because
 * inject passes this with static type BaseReceiver, the core component's overload for the base
 * type is chosen, unless a subclass overrides inject to call the overload for its own type.
 */
package com.zennotor.vcc.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennotor.util.di.InjectionCoreContext;
import com.zennotor.util.di.Injector;

abstract public class BaseReceiver extends BroadcastReceiver implements Injector {
    @Override
	public void inject() {
        InjectionCoreContext.getCoreComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject();
    }
}
