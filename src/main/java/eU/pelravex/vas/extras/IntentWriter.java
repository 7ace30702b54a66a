/*
 * Contract for objects that add their data to a given Intent.
 */
package eu.pelravex.vas.extras;

import android.content.Intent;

public interface IntentWriter {
    void writeToIntent(Intent intent);
}
