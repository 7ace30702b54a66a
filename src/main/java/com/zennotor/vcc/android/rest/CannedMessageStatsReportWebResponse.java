/*
 * Adds no fields to the shared report response; toString only wraps the base text, giving
 * CannedMessageStatsReportWebResponse: [, [base text]].
 */
package com.zennotor.vcc.android.rest;

public class CannedMessageStatsReportWebResponse extends ReportWebBaseResponse {

	@Override
	public String toString() {
		StringBuilder sbCannedMessageStatsReportWebResponse = new StringBuilder("CannedMessageStatsReportWebResponse: [");
		return sbCannedMessageStatsReportWebResponse.append(", [").append(super.toString()).append("]]").toString();
	}
}
