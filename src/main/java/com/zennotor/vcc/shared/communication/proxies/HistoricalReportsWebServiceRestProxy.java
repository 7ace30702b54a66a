/*
 * Proxy for the "HistoricalReportsWeb" remote service, with two report-data operations: one for
 * audit-trail reports and one for blocked sensitive message reports. Each sends its own request
 * type and passes its own response class to the inherited syncCall. Each operation has a plain
 * overload and one that adds a callback receiving an Exception. The class holds no state between
 * calls.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.AuditTrialReportWebRequest;
import com.zennotor.vcc.android.rest.AuditTrialReportWebResponse;
import com.zennotor.vcc.android.rest.BlockSensitiveMessagesReportWebRequest;
import com.zennotor.vcc.android.rest.BlockSensitiveMessagesReportWebResponse;
import com.zennotor.vcc.shared.communication.service.IHistoricalReportsWebService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class HistoricalReportsWebServiceRestProxy extends RestProxyBase implements IHistoricalReportsWebService {
   @Override
   public void getAuditTrialReportWebData(AuditTrialReportWebRequest request, Action1<AuditTrialReportWebResponse> callback) {
      // The operation string spells "AuditTrial" the same way the method and types do. It is
      // passed on verbatim, so any change to it changes the operation that syncCall receives.
      this.syncCall("GetAuditTrialReportWebData", request, AuditTrialReportWebResponse.class, callback);
   }

   @Override
   public void getBlockSensitiveMessagesReportWebData(BlockSensitiveMessagesReportWebRequest request, Action1<BlockSensitiveMessagesReportWebResponse> callback) {
      this.syncCall("GetBlockSensitiveMessagesReportWebData", request, BlockSensitiveMessagesReportWebResponse.class, callback);
   }

   /**
    * These are the failure-callback twins of the two methods above, with identical operation names
    * and response classes.
    */
   @Override
   public void getAuditTrialReportWebData(AuditTrialReportWebRequest request, Action1<AuditTrialReportWebResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("GetAuditTrialReportWebData", request, AuditTrialReportWebResponse.class, callback, failedCb);
   }

   @Override
   public void getBlockSensitiveMessagesReportWebData(BlockSensitiveMessagesReportWebRequest request, Action1<BlockSensitiveMessagesReportWebResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("GetBlockSensitiveMessagesReportWebData", request, BlockSensitiveMessagesReportWebResponse.class, callback, failedCb);
   }

   public HistoricalReportsWebServiceRestProxy(IIonWrapper iIon, InteractionConfig config, IRestMessageInspector restInspector, SafeThreadFactory2 safeThreadFactory) {
      super(iIon, config, restInspector, safeThreadFactory);
   }

   @Override
   protected String getServiceName() {
      return "HistoricalReportsWeb";
   }
}
