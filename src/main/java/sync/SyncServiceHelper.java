/*
 * Broadcasts sync service results and packs sync change summaries into intents. The summary action
 * string is also the extra key, so sendSummary, toSummaryResult, syncSummaryFilter and
 * extractSummary must all use the same string. The service action passed to the superclass matches
 * syncServiceFilter.
 */
package sync;

import app.intent.callers.IntentUtils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import eu.pelravex.vas.extras.ParcelableExtra;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.result.ResultBroadcaster;
import eu.pelravex.vas.sync.SyncChanges;

public class SyncServiceHelper extends ResultBroadcaster {
	public SyncServiceHelper(Context context) {
		super(context, "eu.pelravex.vas.SyncService");
	}

	public static ParcelableExtra<SyncChanges<LocalItem>> toSummaryResult(SyncChanges<LocalItem> summary) {
		return new ParcelableExtra<>(summary, "eu.pelravex.vas.SyncSummary");
	}

	public static IntentFilter syncServiceFilter() {
		return new IntentFilter("eu.pelravex.vas.SyncService");
	}

	public static IntentFilter syncSummaryFilter() {
		return new IntentFilter("eu.pelravex.vas.SyncSummary");
	}

	public static SyncChanges<LocalItem> extractSummary(Intent intent) {
		// The cast is unchecked, so the element type is not verified when the summary is read.
		return (SyncChanges) ParcelableExtra.getParcelableExtra(intent, "eu.pelravex.vas.SyncSummary");
	}

	public void sendSummary(SyncChanges<LocalItem> summary) {
		Intent intent = new Intent("eu.pelravex.vas.SyncSummary");
		dispatchIntent(IntentUtils.applyAndNormalize(toSummaryResult(summary), intent));
	}
}
