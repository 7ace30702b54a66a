/*
 * Asks whether an interaction may be created by passing a CanCreateInteractionRequest and
 * receiving a CanCreateInteractionResponse in the success handler. An overload adds an error
 * handler.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CanCreateInteractionRequest;
import com.zennotor.vcc.android.rest.CanCreateInteractionResponse;

public interface IClientBanService {
	void canCreateInteraction(CanCreateInteractionRequest request, Action1<CanCreateInteractionResponse> successHandler);
	void canCreateInteraction(CanCreateInteractionRequest request, Action1<CanCreateInteractionResponse> successHandler, Action1<Exception> errorHandler);
}
