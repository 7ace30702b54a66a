/*
 * Sends a GetInitParamsForInteractionTypeRequest; the GetInitParamsForInteractionTypeResponse
 * comes back through the callback, since the method returns void.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetInitParamsForInteractionTypeRequest;
import com.zennotor.vcc.android.rest.GetInitParamsForInteractionTypeResponse;

/**
 * Operations of the "Hash" service, as HashServiceRestProxy calls them.
 */
public interface IHashService {
    void getInitParamsForInteractionType(GetInitParamsForInteractionTypeRequest request, Action1<GetInitParamsForInteractionTypeResponse> callback);
    /**
     * Adds failedCb, which takes an Exception.
     */
    void getInitParamsForInteractionType(GetInitParamsForInteractionTypeRequest request, Action1<GetInitParamsForInteractionTypeResponse> callback, Action1<Exception> failedCb);
}
