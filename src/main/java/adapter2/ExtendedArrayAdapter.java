/*
 * ArrayAdapter whose addAll is routed through Sdk.addAllTo, which receives the items and this
 * adapter.
 */
package adapter2;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.Collection;
import java.util.List;

import common.Sdk;

public class ExtendedArrayAdapter<T> extends ArrayAdapter<T> {

    public ExtendedArrayAdapter(Context ctx, int item, List<T> items) {
        super(ctx, item, items);
    }

    @Override
    public void addAll(Collection<? extends T> items) {
        Sdk.addAllTo(items, this);
    }

}
