/*
 * Fetches regex pattern configuration from the SensitiveMessagesOperation service. One form
 * returns a single RegexPatternConfiguration, and an outband form returns an array of
 * RegexPatternOutbandConfiguration. Neither call sends a request, so syncCall receives only the
 * operation name, the response class and the callbacks.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.RegexPatternConfiguration;
import com.zennotor.vcc.android.rest.RegexPatternOutbandConfiguration;
import com.zennotor.vcc.shared.communication.service.ISensitiveMessagesOperationService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class SensitiveMessagesOperationServiceRestProxy extends RestProxyBase implements ISensitiveMessagesOperationService
{
    @Override
    protected String getServiceName()
    {
        return "SensitiveMessagesOperation";
    }

    public SensitiveMessagesOperationServiceRestProxy(
             IIonWrapper ionWrapper,
             InteractionConfig interactionConfig,
             IRestMessageInspector inspector,
             SafeThreadFactory2 threadFactory )
    {
        super( ionWrapper, interactionConfig, inspector, threadFactory );
    }

    @Override
    public void getPatterns(Action1<RegexPatternConfiguration> callback )
    {
        this.syncCall("GetPatterns", RegexPatternConfiguration.class, callback);
    }

    @Override
    public void getPatternsForOutband(Action1<RegexPatternOutbandConfiguration [ ]> callback )
    {
        // The array class literal matches the Action1 type argument, so the callback receives the
        // whole array as one value rather than one element at a time.
        this.syncCall("GetPatternsForOutband", RegexPatternOutbandConfiguration[].class, callback);
    }

    @Override
    public void getPatterns(Action1<RegexPatternConfiguration> callback, Action1<Exception> exceptionCallback )
    {
        this.syncCall("GetPatterns", RegexPatternConfiguration.class, callback, exceptionCallback);
    }

    @Override
    public void getPatternsForOutband(Action1<RegexPatternOutbandConfiguration [ ]> callback,
            Action1<Exception> exceptionCallback )
    {
        // The outband form with an exception callback keeps the same array class literal, matching
        // the array type of its callback.
        this.syncCall("GetPatternsForOutband", RegexPatternOutbandConfiguration[].class, callback,
                exceptionCallback);
    }
}
