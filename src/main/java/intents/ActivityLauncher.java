package intents;

import android.content.Intent;

/**
 * Takes the result of an activity started for a result: the int request code it was started
 * with, the result code and the data.
 */
public interface ActivityLauncher {

    void launch(int requestCode, int resultCode, Intent data);
}
