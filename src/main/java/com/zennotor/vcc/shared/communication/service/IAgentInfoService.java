/*
 * Fetches agent information, delivered as an AgentInfoResponse to the success handler, with an
 * overload that adds an error handler.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.AgentInfoResponse;

public interface IAgentInfoService {
	void getAgentInfo(Action1<AgentInfoResponse> successHandler);
	void getAgentInfo(Action1<AgentInfoResponse> successHandler, Action1<Exception> errorHandler);
}
