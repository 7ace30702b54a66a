/*
 * Client proxy for the KnowYourCustomer service, forwarding three operations to the inherited
 * syncCall. CompleteStep and EventLog send a request object and return a typed response.
 * RunProcess sends no request and returns a KnowYourCustomerRunProcessResponse. Each operation
 * exists as a plain overload and as one that also forwards an Action1<Exception> error handler.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepRequest;
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepResponse;
import com.zennotor.vcc.android.rest.KnowYourCustomerLogEventRequest;
import com.zennotor.vcc.android.rest.KnowYourCustomerLogEventResponse;
import com.zennotor.vcc.android.rest.KnowYourCustomerRunProcessResponse;
import com.zennotor.vcc.shared.communication.service.IKnowYourCustomerService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class KnowYourCustomerServiceRestProxy extends  RestProxyBase implements IKnowYourCustomerService
{
	@Override
	protected String getServiceName() {
		return "KnowYourCustomer";
	}

	public KnowYourCustomerServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig config, IRestMessageInspector messageInspector, SafeThreadFactory2 factory) {
		super(ionWrapper, config, messageInspector, factory);
	}

	@Override
	public void completeStep(KnowYourCustomerCompleteStepRequest request, Action1<KnowYourCustomerCompleteStepResponse> func) {
		// Arguments go as name, request, response class and callback, in that order; the class and
		// func's type parameter are the same response type.
		syncCall("CompleteStep", request, KnowYourCustomerCompleteStepResponse.class, func);
	}

	@Override
	public void eventLog(KnowYourCustomerLogEventRequest request, Action1<KnowYourCustomerLogEventResponse> func) {
		syncCall("EventLog", request, KnowYourCustomerLogEventResponse.class, func);
	}

	@Override
	public void runProcess(Action1<KnowYourCustomerRunProcessResponse> func) {
		// The only KnowYourCustomer operation without a request object, so the shorter syncCall
		// overload is used.
		syncCall("RunProcess", KnowYourCustomerRunProcessResponse.class, func);
	}

	@Override
	public void completeStep(KnowYourCustomerCompleteStepRequest request, Action1<KnowYourCustomerCompleteStepResponse> func, Action1<Exception> errHandler) {
		// From here the three operations repeat with errHandler passed as the final argument.
		syncCall("CompleteStep", request, KnowYourCustomerCompleteStepResponse.class, func, errHandler);
	}

	@Override
	public void eventLog(KnowYourCustomerLogEventRequest request, Action1<KnowYourCustomerLogEventResponse> func, Action1<Exception> errHandler) {
		syncCall("EventLog", request, KnowYourCustomerLogEventResponse.class, func, errHandler);
	}

	@Override
	public void runProcess(Action1<KnowYourCustomerRunProcessResponse> func, Action1<Exception> errHandler) {
		syncCall("RunProcess", KnowYourCustomerRunProcessResponse.class, func, errHandler);
	}


}
