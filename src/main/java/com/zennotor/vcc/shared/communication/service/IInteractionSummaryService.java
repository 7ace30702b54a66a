/*
 * Asks whether a PDF summary can be fetched and fetches it, with each answer delivered to an
 * Action1 callback. Both operations are repeated with an extra Action1<Exception> for failures.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CanGetPdfSummaryRequest;
import com.zennotor.vcc.android.rest.CanGetPdfSummaryResponse;
import com.zennotor.vcc.android.rest.GetPdfSummaryRequest;
import com.zennotor.vcc.android.rest.GetPdfSummaryResponse;

/**
 * Operations of the "InteractionSummary" service, as InteractionSummaryServiceRestProxy calls them.
 */
public interface IInteractionSummaryService {
    /**
     * Nothing in this interface ties canGetPdfSummary to getPdfSummary, so any order between the
     * two calls is left to callers.
     */
    void canGetPdfSummary(CanGetPdfSummaryRequest request, Action1<CanGetPdfSummaryResponse> func);
    void getPdfSummary(GetPdfSummaryRequest request, Action1<GetPdfSummaryResponse> func);
    void canGetPdfSummary(CanGetPdfSummaryRequest request, Action1<CanGetPdfSummaryResponse> func, Action1<Exception> errHandler);
    void getPdfSummary(GetPdfSummaryRequest request, Action1<GetPdfSummaryResponse> func, Action1<Exception> errHandler);
}
