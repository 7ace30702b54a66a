package unnamed;

import android.app.Activity;
import android.content.Intent;

import eu.pelravex.mobilebanking.britero.registration.RegistrationResult;

/**
 * Asks an untrusted session to register the device. It ends when the window receives the
 * registration's activity result (request code REQUEST_CODE): REGISTERED when the result is OK,
 * NOT_REGISTERED otherwise.
 */
public class RegistrationDialog extends WindowEvent<RegistrationResult> {

	public static final int REQUEST_CODE = 2;

	@Override
	protected void start(final FragmentRegistry registry) {
		registry.register(new FragmentRegistry.ActivityResultListener() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == REQUEST_CODE) {
					registry.unregister(this);
					registry.finish(RegistrationDialog.this,
							resultCode == Activity.RESULT_OK ? RegistrationResult.REGISTERED : RegistrationResult.NOT_REGISTERED);
				}
			}
		});
	}
}
