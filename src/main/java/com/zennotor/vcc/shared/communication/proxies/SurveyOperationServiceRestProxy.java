/*
 * Exposes the survey operations of ISurveyOperationService as calls through the inherited
 * RestProxyBase code. Each interface method forwards to syncCall with a fixed operation string,
 * its payload, the expected response class when there is one, and the caller's callbacks. The
 * proxy keeps no state of its own beyond what the base constructor receives. Every operation has
 * two overloads: one takes only a success callback, and the other also passes an onError handler.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CancelSurveyByIdRequest;
import com.zennotor.vcc.android.rest.CompletedSurveyDTO;
import com.zennotor.vcc.android.rest.GetCurrentSurveyRequestDTO;
import com.zennotor.vcc.android.rest.GetSurveyByIdRequest;
import com.zennotor.vcc.android.rest.GetSurveyByIdResponse;
import com.zennotor.vcc.android.rest.GetSurveyForCustomerRequest;
import com.zennotor.vcc.android.rest.GetSurveyForCustomerResponse;
import com.zennotor.vcc.android.rest.PostSurveyByIdRequest;
import com.zennotor.vcc.android.rest.PostSurveyByIdResponse;
import com.zennotor.vcc.android.rest.SurveyDescriptionDTO;
import com.zennotor.vcc.shared.communication.service.ISurveyOperationService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class SurveyOperationServiceRestProxy extends RestProxyBase implements ISurveyOperationService {
    @Override
    protected String getServiceName() {
        // Returned through the getServiceName override the base class declares. The value is the
        // same for every survey operation in this proxy.
        return "SurveyOperation";
    }

    /**
     * Hands all four dependencies unchanged to RestProxyBase. This subclass adds no fields of its
     * own.
     */
    public SurveyOperationServiceRestProxy(IIonWrapper IIonWrapper, InteractionConfig raccoonConfig, IRestMessageInspector iRestMessageInspector, SafeThreadFactory2 safeThreadFactory2) {
        super(IIonWrapper, raccoonConfig, iRestMessageInspector, safeThreadFactory2);
    }

    @Override
    public void getSurveyById(GetSurveyByIdRequest request, Action1<GetSurveyByIdResponse> callback) {
        // The two-argument form passes no error handler, so how a failure reaches the caller is
        // decided by the base syncCall overload that takes only a success callback.
        syncCall("GetSurveyById", request, GetSurveyByIdResponse.class, callback);
    }

    @Override
    public void getSurveyById(GetSurveyByIdRequest request, Action1<GetSurveyByIdResponse> callback, Action1<Exception> onError) {
        syncCall("GetSurveyById", request, GetSurveyByIdResponse.class, callback, onError);
    }

    @Override
    public void postSurveyById(PostSurveyByIdRequest request, Action1<PostSurveyByIdResponse> callback) {
        // PostSurveyById sends a PostSurveyByIdRequest and expects a PostSurveyByIdResponse. Keep
        // the Class argument matched to the callback's type parameter.
        syncCall("PostSurveyById", request, PostSurveyByIdResponse.class, callback);
    }

    @Override
    public void postSurveyById(PostSurveyByIdRequest request, Action1<PostSurveyByIdResponse> callback, Action1<Exception> onError) {
        syncCall("PostSurveyById", request, PostSurveyByIdResponse.class, callback, onError);
    }

    @Override
    public void cancelSurveyById(CancelSurveyByIdRequest request, Action0 callback) {
        // Cancel returns no body, so the syncCall overload without a response class is used and
        // the callback is an Action0 taking no arguments.
        syncCall("CancelSurveyById", request, callback);
    }

    @Override
    public void cancelSurveyById(CancelSurveyByIdRequest request, Action0 callback, Action1<Exception> onError) {
        syncCall("CancelSurveyById", request, callback, onError);
    }

    @Override
    public void getCurrentSurvey(GetCurrentSurveyRequestDTO request, Action1<SurveyDescriptionDTO> callback) {
        // GetCurrentSurvey hands a SurveyDescriptionDTO straight to the callback, rather than a
        // dedicated response wrapper like the ById operations use.
        syncCall("GetCurrentSurvey", request, SurveyDescriptionDTO.class, callback);
    }

    @Override
    public void getCurrentSurvey(GetCurrentSurveyRequestDTO request, Action1<SurveyDescriptionDTO> callback, Action1<Exception> onError) {
        syncCall("GetCurrentSurvey", request, SurveyDescriptionDTO.class, callback, onError);
    }

    @Override
    public void getSurveyForCustomer(GetSurveyForCustomerRequest request, Action1<GetSurveyForCustomerResponse> callback) {
        syncCall("GetSurveyForCustomer", request, GetSurveyForCustomerResponse.class, callback);
    }

    @Override
    public void getSurveyForCustomer(GetSurveyForCustomerRequest request, Action1<GetSurveyForCustomerResponse> callback, Action1<Exception> onError) {
        syncCall("GetSurveyForCustomer", request, GetSurveyForCustomerResponse.class, callback, onError);
    }

    @Override
    public void postSurvey(CompletedSurveyDTO completedSurvey, Action0 callback) {
        // PostSurvey sends a CompletedSurveyDTO under a different operation string from
        // PostSurveyById. Unlike PostSurveyById, it expects no response object and signals
        // completion through an Action0.
        syncCall("PostSurvey", completedSurvey, callback);
    }

    @Override
    public void postSurvey(CompletedSurveyDTO completedSurvey, Action0 callback, Action1<Exception> onError) {
        syncCall("PostSurvey", completedSurvey, callback, onError);
    }
}
