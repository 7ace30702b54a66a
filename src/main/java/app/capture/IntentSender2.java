/*
 * Single-method callback that receives each Intent built by IntentAction.execute.
 */
package app.capture;

import android.content.Intent;

public interface IntentSender2 {
    void sendIntent(Intent intent);
}
