/*
 * Declares the survey calls: fetch, post and cancel by id, get the current survey, get the survey
 * for a customer, and post a completed survey. Each overload is declared right after its twin, and
 * the second of each pair adds onError. Results arrive through callbacks, and the cancel and
 * post-completed calls confirm only through an Action0.
 */
package com.zennotor.vcc.shared.communication.service;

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

/**
 * Operations of the "SurveyOperation" service, as SurveyOperationServiceRestProxy calls them.
 */
public interface ISurveyOperationService {
    void getSurveyById(GetSurveyByIdRequest request, Action1<GetSurveyByIdResponse> callback);
    void getSurveyById(GetSurveyByIdRequest request, Action1<GetSurveyByIdResponse> callback, Action1<Exception> onError);
    void postSurveyById(PostSurveyByIdRequest request, Action1<PostSurveyByIdResponse> callback);
    void postSurveyById(PostSurveyByIdRequest request, Action1<PostSurveyByIdResponse> callback, Action1<Exception> onError);
    /**
     * Confirms through an Action0, so the caller learns of completion but receives no data back.
     */
    void cancelSurveyById(CancelSurveyByIdRequest request, Action0 callback);
    void cancelSurveyById(CancelSurveyByIdRequest request, Action0 callback, Action1<Exception> onError);
    /**
     * The callback gets a SurveyDescriptionDTO directly, not a response wrapper like the by-id
     * calls.
     */
    void getCurrentSurvey(GetCurrentSurveyRequestDTO request, Action1<SurveyDescriptionDTO> callback);
    void getCurrentSurvey(GetCurrentSurveyRequestDTO request, Action1<SurveyDescriptionDTO> callback, Action1<Exception> onError);
    void getSurveyForCustomer(GetSurveyForCustomerRequest request, Action1<GetSurveyForCustomerResponse> callback);
    void getSurveyForCustomer(GetSurveyForCustomerRequest request, Action1<GetSurveyForCustomerResponse> callback, Action1<Exception> onError);
    /**
     * Sends a CompletedSurveyDTO rather than a request object and gets only an Action0, whereas
     * postSurveyById receives a PostSurveyByIdResponse.
     */
    void postSurvey(CompletedSurveyDTO completedSurvey, Action0 callback);
    void postSurvey(CompletedSurveyDTO completedSurvey, Action0 callback, Action1<Exception> onError);
}
