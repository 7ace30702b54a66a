/*
 * Copies every entry of a captured Bundle into an Intent's extras when it writes.
 */
package eu.pelravex.vas.extras;

import android.content.Intent;
import android.os.Bundle;

public class BundleExtrasWriter implements IntentWriter {
    private Bundle bundle;

    public BundleExtrasWriter(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToIntent(Intent intent) {
        intent.putExtras(bundle);
    }
}
