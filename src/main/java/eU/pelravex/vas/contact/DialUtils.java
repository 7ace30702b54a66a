/*
 * Opens the system dialer. dial turns a bare number into a "tel:" URI, and startDial launches
 * ACTION_DIAL with it. If startActivity throws, startDial shows the dialFailed toast instead.
 * canDial builds the same intent and reports whether any activity resolves it.
 */
package eu.pelravex.vas.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.android.resource.MessageIds;

import eu.pelravex.vas.util.ViewUtils;

public final class DialUtils {

	private static Intent buildDialIntent(String number) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse(number));
		return intent;
	}
	
	public static void dial(Context context, String phoneNumber) {
		startDial(context, toTelUri(phoneNumber));
	}

	/**
	 * For example, "5551234" becomes "tel:5551234".
	 */
	static String toTelUri(String phoneNumber) {
		return "tel:" + phoneNumber;
	}

	/**
	 * Expects a string that is already a URI; dial does that conversion first.
	 */
	public static void startDial(Context context, String number) {
		try {
			context.startActivity(buildDialIntent(number));
		} catch (Exception e) {
			ViewUtils.showShortToast(context.getString(MessageIds.dialFailed), context);
		}
	}

	public static boolean canDial(Context context, String number) {
		return buildDialIntent(toTelUri(number)).resolveActivity(context.getPackageManager()) != null;
	}
}
