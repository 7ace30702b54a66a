/*
 * Two report queries, an audit trail report and a blocked sensitive messages report. Each sends
 * its own request type and gets its matching response type in an Action1. Both come again with
 * failedCb, an Action1<Exception>.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.AuditTrialReportWebRequest;
import com.zennotor.vcc.android.rest.AuditTrialReportWebResponse;
import com.zennotor.vcc.android.rest.BlockSensitiveMessagesReportWebRequest;
import com.zennotor.vcc.android.rest.BlockSensitiveMessagesReportWebResponse;

/**
 * Operations of the "HistoricalReportsWeb" service, as HistoricalReportsWebServiceRestProxy calls them.
 */
public interface IHistoricalReportsWebService {
    /**
     * Request and response types pair up by name; passing a callback typed for the other report's
     * response does not compile.
     */
    void getAuditTrialReportWebData(AuditTrialReportWebRequest request, Action1<AuditTrialReportWebResponse> callback);
    void getBlockSensitiveMessagesReportWebData(BlockSensitiveMessagesReportWebRequest request, Action1<BlockSensitiveMessagesReportWebResponse> callback);
    void getAuditTrialReportWebData(AuditTrialReportWebRequest request, Action1<AuditTrialReportWebResponse> callback, Action1<Exception> failedCb);
    void getBlockSensitiveMessagesReportWebData(BlockSensitiveMessagesReportWebRequest request, Action1<BlockSensitiveMessagesReportWebResponse> callback, Action1<Exception> failedCb);
}
