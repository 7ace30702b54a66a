/*
 * Fetches the terms for a profile, verifies the obligatory ones and accepts them. Each call has an
 * overload adding onError.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ResultTermsVeryficationDTO;
import com.zennotor.vcc.android.rest.ShowTermsDto;
import com.zennotor.vcc.android.rest.TermsResponseListDto;

/**
 * Operations of the "Terms" service, as TermsServiceRestProxy calls them.
 */
public interface ITermsService {
    void getTermsForProfile(Action1<ShowTermsDto> callback);
    void getTermsForProfile(Action1<ShowTermsDto> callback, Action1<Exception> onError);
    /**
     * verifyObligatoryTermsForProfile and acceptTerms take the same TermsResponseListDto. Only
     * verify returns a result, while acceptTerms confirms with an Action0.
     */
    void verifyObligatoryTermsForProfile(TermsResponseListDto content, Action1<ResultTermsVeryficationDTO> callback);
    void verifyObligatoryTermsForProfile(TermsResponseListDto content, Action1<ResultTermsVeryficationDTO> callback, Action1<Exception> onError);
    void acceptTerms(TermsResponseListDto content, Action0 callback);
    void acceptTerms(TermsResponseListDto content, Action0 callback, Action1<Exception> onError);
}
