/*
 * Reads a call-reason configuration and submits call-reason data. The read hands a
 * CallReasonConfigDto to its success handler, while the submit's success handler is an Action0
 * with no response type. Each call has an overload with an error handler.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CallReasonConfigDto;
import com.zennotor.vcc.android.rest.CallReasonDataDto;

public interface ICallReasonService {
	void getConfiguration(Action1<CallReasonConfigDto> successHandler);
	void getConfiguration(Action1<CallReasonConfigDto> successHandler, Action1<Exception> errorHandler);

	void submitData(CallReasonDataDto request, Action0 successHandler);
	void submitData(CallReasonDataDto request, Action0 successHandler, Action1<Exception> errorHandler);
}
