/*
 * Groups several BundleWriters so that one writeToBundle call reaches every member with the same
 * output bundle.
 */
package eu.pelravex.vas.extras;

import android.os.Bundle;

import eu.pelravex.vas.functional.NotifyingCollection;

public class CompositeWriter extends NotifyingCollection<BundleWriter, Bundle> implements BundleWriter {

    public CompositeWriter(BundleWriter... writers) {
        super(writers);
    }

    @Override
    public void writeToBundle(Bundle out) {
        // The inherited dispatch drives the members, and handle below is the step that makes each
        // member write into out.
        dispatch(out);
    }

    @Override
    protected void handle(BundleWriter writer, Bundle param) {
        writer.writeToBundle(param);
    }
}
