/*
 * Sends histogram data in an UpdateHistogramDataRequest and gives the UpdateHistogramDataResponse
 * to a callback.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.UpdateHistogramDataRequest;
import com.zennotor.vcc.android.rest.UpdateHistogramDataResponse;

/**
 * Operations of the "HistogramDataCollection" service, as HistogramDataCollectionServiceRestProxy calls them.
 */
public interface IHistogramDataCollectionService {
    /**
     * Returns void; the response reaches the caller only through the callback.
     */
    void uploadHistogramDataChunk(UpdateHistogramDataRequest request, Action1<UpdateHistogramDataResponse> callback);
    void uploadHistogramDataChunk(UpdateHistogramDataRequest request, Action1<UpdateHistogramDataResponse> callback, Action1<Exception> failedCb);
}
