package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import eu.pelravex.utils.ContextHelper;

/**
 * Opens the phone's dialler with the helpline number (the user still places the call).
 */
public class HelplineDialAction implements Runnable {

	private final String phoneNumber;

	public HelplineDialAction(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void run() {
		Context context = ContextHelper.getInstance().getApplicationContext();
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
