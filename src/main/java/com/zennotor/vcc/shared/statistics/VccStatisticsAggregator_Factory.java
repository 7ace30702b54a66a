/*
 * Builds VccStatisticsAggregator instances from four injected providers. get resolves the
 * interaction object, log service and handler at call time, wraps the Gson provider as a Lazy, and
 * delegates to newInstance. create builds the factory from the same four providers. The factory
 * holds no aggregator of its own, so callers receive whatever get constructs.
 */
package com.zennotor.vcc.shared.statistics;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import dagger.Lazy;

import android.os.Handler;

import com.google.gson.Gson;
import com.zennotor.vcc.shared.communication.service.ILogService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

public final class VccStatisticsAggregator_Factory implements Factory<VccStatisticsAggregator> {
    private final Provider<IInteractionObject> interactionObjectProvider;

    @Override
    public VccStatisticsAggregator get() {
        // Each get() call builds a new aggregator. Gson is passed as a Lazy rather than
        // resolved here, while the other dependencies are fetched immediately.
        return newInstance(
                this.interactionObjectProvider.get(),
                DoubleCheck.lazy(this.gsonProvider),
                this.logServiceProvider.get(),
                this.handlerProvider.get()
        );
    }

    /**
     * Wrapped by DoubleCheck.lazy in get, so each aggregator requests Gson from this provider at
     * most once, and only when the Lazy is first used.
     */
    private final Provider<Gson> gsonProvider;

    private final Provider<ILogService> logServiceProvider;

    private final Provider<Handler> handlerProvider;

    public VccStatisticsAggregator_Factory(Provider<IInteractionObject> interactionObjectProvider, Provider<Gson> gsonProvider, Provider<ILogService> logServiceProvider, Provider<Handler> handlerProvider) {
        this.interactionObjectProvider = interactionObjectProvider;
        this.gsonProvider = gsonProvider;
        this.logServiceProvider = logServiceProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor with the same providers.
     */
    public static VccStatisticsAggregator_Factory create(Provider<IInteractionObject> interactionObjectProvider, Provider<Gson> gsonProvider, Provider<ILogService> logServiceProvider, Provider<Handler> handlerProvider) {
        return new VccStatisticsAggregator_Factory(interactionObjectProvider, gsonProvider, logServiceProvider, handlerProvider);
    }

    /**
     * Calls the aggregator constructor directly, so every instance built here posts its own clock
     * setup to the given handler.
     */
    public static VccStatisticsAggregator newInstance(IInteractionObject interactionObject, Lazy<Gson> gson, ILogService logService, Handler handler) {
        return new VccStatisticsAggregator(interactionObject, gson, logService, handler);
    }
}
