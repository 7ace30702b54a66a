/*
 * Video ad provider subclass that passes all four dependencies unchanged to VideoAdProvider and
 * overrides useVideoAd.
 */
package com.zennotor.vcc.shared.interaction;

import injection.config.AppScope;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider;

import app.error.NotifyRoutingResultEvent;

import io.reactivex.Observable;

@AppScope
public class BriteroVideoAdProvider extends VideoAdProvider {
    public BriteroVideoAdProvider(Observable<NotifyRoutingResultEvent> observable, AuthenticationEventsProvider authenticationEventsProvider, IClientApplicationConfigurationProvider clientApplicationConfigurationProvider, ISessionObject iSessionObject) {
        super(observable, authenticationEventsProvider, clientApplicationConfigurationProvider, iSessionObject);
    }

    @Override
    protected boolean useVideoAd() {
        // Returns the inherited useVideoAd field rather than a fixed value, so the decision rests
        // on whatever the parent class stores there.
        return useVideoAd;
    }
}
