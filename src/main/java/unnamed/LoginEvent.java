package unnamed;

import android.content.Intent;

import pl.britero.britero24.ui.login.login.action.LoginResult;

/**
 * A login the window waits for: it ends when the window receives the login's activity result
 * (request code REQUEST_CODE), which gives the LoginResult.
 */
public class LoginEvent extends WindowEvent<LoginResult> {

	public static final int REQUEST_CODE = 1;

	@Override
	protected void start(final FragmentRegistry registry) {
		registry.register(new FragmentRegistry.ActivityResultListener() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == REQUEST_CODE) {
					registry.unregister(this);
					registry.finish(LoginEvent.this, LoginResult.getFromActivityResultCode(resultCode));
				}
			}
		});
	}
}
