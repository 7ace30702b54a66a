/*
 * Fetches regex pattern configurations, either a single one or an array for outband use, each
 * delivered to an Action1 callback. Both calls have a twin with exceptionCallback.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.RegexPatternConfiguration;
import com.zennotor.vcc.android.rest.RegexPatternOutbandConfiguration;

/**
 * Operations of the "SensitiveMessagesOperation" service, as SensitiveMessagesOperationServiceRestProxy calls them.
 */
public interface ISensitiveMessagesOperationService {
    void getPatterns(Action1<RegexPatternConfiguration> callback);
    /**
     * The callback receives an array rather than a single configuration, so it may hold several
     * entries or none.
     */
    void getPatternsForOutband(Action1<RegexPatternOutbandConfiguration [ ]> callback);
    void getPatterns(Action1<RegexPatternConfiguration> callback, Action1<Exception> exceptionCallback);
    void getPatternsForOutband(Action1<RegexPatternOutbandConfiguration [ ]> callback, Action1<Exception> exceptionCallback);
}
