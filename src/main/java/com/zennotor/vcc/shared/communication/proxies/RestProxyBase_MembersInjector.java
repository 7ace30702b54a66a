/*
 * Fills four dependencies into an existing RestProxyBase through Dagger's members-injection
 * interface: the interaction event aggregator, the session object, the interaction object and the
 * session inactivity monitor. The injector holds one Provider per dependency. injectMembers asks
 * each Provider for a value and writes it straight into the matching field of the instance. This
 * runs on an object that already exists, and the proxy constructors take none of these four
 * values, so the fields are set only once injectMembers has been called.
 */
package com.zennotor.vcc.shared.communication.proxies;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zennotor.vcc.android.components.inactivity.SessionInactivityMonitor;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ISessionObject;

public final class RestProxyBase_MembersInjector
        implements MembersInjector<RestProxyBase>
{
    /**
     * Each Provider is asked again on every injectMembers call; whether it yields a new or a
     * shared object depends on how it was bound, not on this class.
     */
    private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

    private final Provider<ISessionObject> sessionObjectProvider;

    private final Provider<IInteractionObject> interactionObjectProvider;

    private final Provider<SessionInactivityMonitor> sessionInactivityMonitorProvider;

    @Override
    public void injectMembers( RestProxyBase instance )
    {
        // The fields are written in a fixed order, and each get() runs just before its field is
        // set. If a later Provider throws, the earlier fields are already filled.
        injectInteractionEventAggregator(instance, this.interactionEventAggregatorProvider.get());
        injectSessionObject(instance, this.sessionObjectProvider.get());
        injectInteractionObject(instance, this.interactionObjectProvider.get());
        injectSessionInactivityMonitor(instance, this.sessionInactivityMonitorProvider.get());
    }

    public RestProxyBase_MembersInjector(
            Provider<IInteractionEventAggregator> interactionEventAggregatorProvider,
            Provider<ISessionObject> sessionObjectProvider,
            Provider<IInteractionObject> interactionObjectProvider,
            Provider<SessionInactivityMonitor> sessionInactivityMonitorProvider )
    {
        this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
        this.sessionObjectProvider = sessionObjectProvider;
        this.interactionObjectProvider = interactionObjectProvider;
        this.sessionInactivityMonitorProvider = sessionInactivityMonitorProvider;
    }

    /**
     * Static factory that returns the injector as its interface type; the result is the same as
     * calling the constructor with these four Providers.
     */
    public static MembersInjector<RestProxyBase> create(
            Provider<IInteractionEventAggregator> interactionEventAggregatorProvider,
            Provider<ISessionObject> sessionObjectProvider,
            Provider<IInteractionObject> interactionObjectProvider,
            Provider<SessionInactivityMonitor> sessionInactivityMonitorProvider )
    {
        return new RestProxyBase_MembersInjector(
                interactionEventAggregatorProvider,
                sessionObjectProvider,
                interactionObjectProvider,
                sessionInactivityMonitorProvider);
    }

    /**
     * Each static inject method sets one field and can be used on its own; it writes the field
     * directly, so RestProxyBase must keep that field visible to this package.
     */
    public static void injectInteractionEventAggregator( RestProxyBase instance,
            IInteractionEventAggregator interactionEventAggregator )
    {
        instance.interactionEventAggregator = interactionEventAggregator;
    }

    public static void injectSessionObject( RestProxyBase instance, ISessionObject sessionObject )
    {
        instance.sessionObject = sessionObject;
    }

    public static void injectInteractionObject( RestProxyBase instance,
            IInteractionObject interactionObject )
    {
        instance.interactionObject = interactionObject;
    }

    public static void injectSessionInactivityMonitor( RestProxyBase instance,
            SessionInactivityMonitor sessionInactivityMonitor )
    {
        instance.sessionInactivityMonitor = sessionInactivityMonitor;
    }
}
