package launcher;

import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity for its result, from an activity or a fragment; the options bundle is passed on when given.
 */
public interface IntentLauncher {

	void launch(Intent intent, int requestCode);

	void launch(Intent intent, int requestCode, Bundle options);
}
