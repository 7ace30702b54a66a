/*
 * Exposes the terms operations of ITermsService through the inherited syncCall, with one fixed
 * operation string per interface method. Each method comes in a success-only overload and a
 * success-plus-onError overload.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ResultTermsVeryficationDTO;
import com.zennotor.vcc.android.rest.ShowTermsDto;
import com.zennotor.vcc.android.rest.TermsResponseListDto;
import com.zennotor.vcc.shared.communication.service.ITermsService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class TermsServiceRestProxy extends RestProxyBase implements ITermsService {
    @Override
    protected String getServiceName() {
        // Returned through the base class's getServiceName hook and shared by all three terms
        // operations here.
        return "Terms";
    }

    public TermsServiceRestProxy(IIonWrapper IIonWrapper, InteractionConfig raccoonConfig, IRestMessageInspector iRestMessageInspector, SafeThreadFactory2 safeThreadFactory2) {
        super(IIonWrapper, raccoonConfig, iRestMessageInspector, safeThreadFactory2);
    }

    @Override
    public void getTermsForProfile(Action1<ShowTermsDto> callback) {
        // GetTermsForProfile sends no payload, so the syncCall overload without a request argument
        // is used and only the response class and callbacks are passed.
        syncCall("GetTermsForProfile", ShowTermsDto.class, callback);
    }

    @Override
    public void getTermsForProfile(Action1<ShowTermsDto> callback, Action1<Exception> onError) {
        syncCall("GetTermsForProfile", ShowTermsDto.class, callback, onError);
    }

    @Override
    public void verifyObligatoryTermsForProfile(TermsResponseListDto content, Action1<ResultTermsVeryficationDTO> callback) {
        // Verify and accept take the same TermsResponseListDto. Verify hands a
        // ResultTermsVeryficationDTO to the callback, while accept expects no response and signals
        // completion through an Action0.
        syncCall("VerifyObligatoryTermsForProfile", content, ResultTermsVeryficationDTO.class, callback);
    }

    @Override
    public void verifyObligatoryTermsForProfile(TermsResponseListDto content, Action1<ResultTermsVeryficationDTO> callback, Action1<Exception> onError) {
        syncCall("VerifyObligatoryTermsForProfile", content, ResultTermsVeryficationDTO.class, callback, onError);
    }

    @Override
    public void acceptTerms(TermsResponseListDto content, Action0 callback) {
        syncCall("AcceptTerms", content, callback);
    }

    @Override
    public void acceptTerms(TermsResponseListDto content, Action0 callback, Action1<Exception> onError) {
        syncCall("AcceptTerms", content, callback, onError);
    }
}
