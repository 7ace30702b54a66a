package unnamed;

import android.content.Intent;

/**
 * Something that can start an activity and take its result back (a window).
 */
public interface ActivityLauncher {

	void startForResult(Intent intent, int requestCode);
}
