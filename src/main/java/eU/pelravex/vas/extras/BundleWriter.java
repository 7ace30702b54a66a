/*
 * Contract for objects that put their data into a given Bundle.
 */
package eu.pelravex.vas.extras;

import android.os.Bundle;

public interface BundleWriter {
    void writeToBundle(Bundle out);
}
