package unnamed;

import android.app.Activity;

/**
 * Names the application's splash screen, the activity that starts the application over.
 */
public interface SplashScreenActivity {
	Class<? extends Activity> getActivityClass();
}
