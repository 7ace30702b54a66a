/*
 * Declares the know-your-customer calls: completing a step, logging an event and running the
 * process. Each result is handed to an Action1 callback typed to its own response DTO. The last
 * three declarations repeat the first three in the same order, adding an Action1<Exception> for
 * failures.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepRequest;
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepResponse;
import com.zennotor.vcc.android.rest.KnowYourCustomerLogEventRequest;
import com.zennotor.vcc.android.rest.KnowYourCustomerLogEventResponse;
import com.zennotor.vcc.android.rest.KnowYourCustomerRunProcessResponse;

/**
 * Operations of the "KnowYourCustomer" service, as KnowYourCustomerServiceRestProxy calls them.
 */
public interface IKnowYourCustomerService {
    void completeStep(KnowYourCustomerCompleteStepRequest request, Action1<KnowYourCustomerCompleteStepResponse> func);
    void eventLog(KnowYourCustomerLogEventRequest request, Action1<KnowYourCustomerLogEventResponse> func);
    /**
     * Unlike completeStep and eventLog, runProcess takes no request argument, so the callback is
     * its only parameter in the two-argument form.
     */
    void runProcess(Action1<KnowYourCustomerRunProcessResponse> func);
    void completeStep(KnowYourCustomerCompleteStepRequest request, Action1<KnowYourCustomerCompleteStepResponse> func, Action1<Exception> errHandler);
    void eventLog(KnowYourCustomerLogEventRequest request, Action1<KnowYourCustomerLogEventResponse> func, Action1<Exception> errHandler);
    void runProcess(Action1<KnowYourCustomerRunProcessResponse> func, Action1<Exception> errHandler);
}
