/*
 * Submits a SubmitCallbackRequest; the Action0 callback carries no result, and the method itself
 * returns void.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.SubmitCallbackRequest;

/**
 * Operations of the "HtmlSdkCallback" service, as HtmlSdkCallbackServiceRestProxy calls them.
 */
public interface IHtmlSdkCallbackService {
    void submitCallback(SubmitCallbackRequest request, Action0 callback);
    /**
     * Same call with failedCb, which receives an Exception.
     */
    void submitCallback(SubmitCallbackRequest request, Action0 callback, Action1<Exception> failedCb);
}
