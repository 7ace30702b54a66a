package app.broadcast;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.List;

/**
 * Runs {@link PackageManager#queryBroadcastReceivers(Intent, int)} with extra parameters if supported by the current Android version.
 */
public final class ReceiverQuery {

	/**
	 * Queries all to find broadcast receivers which match given intent
	 * @param pm {@link PackageManager} used for query
	 * @param intent Intent for which to find broadcast receivers
	 * @param flags such flags like {@link PackageManager#GET_RECEIVERS} which will be used in the query
	 * @return broadcast receivers which match given intent
	 */
	public static final List<ResolveInfo> queryReceivers(PackageManager pm, Intent intent, int flags) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			return pm.queryBroadcastReceivers(intent, PackageManager.ResolveInfoFlags.of(flags));
		} else {
			return pm.queryBroadcastReceivers(intent, flags);
		}
	}
}
