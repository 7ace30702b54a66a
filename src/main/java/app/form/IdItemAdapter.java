/*
 * Spinner adapter that shows LocationSummary items by name and can find an item's position from
 * its id.
 */
package app.form;

import android.content.Context;

import adapter2.SingleTextAdapter;

import eu.pelravex.vas.location7.LocationSummary;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.matchers.Mappers;

public class IdItemAdapter extends SingleTextAdapter<LocationSummary> {

    public IdItemAdapter(Context context) {
        super(context, Mappers.nameMapper());
    }

    /**
     * Returns the position of the item with the given id, or -1 if there is none.
     */
    public int indexOfId(Long regionId) {
        if (regionId != null) {
            for (int i = 0; i < getCount(); i++) {
                Identifiable2 item = getItem(i);
                // regionId is unboxed so the ids are compared by value. A null id or an empty
                // adapter gives -1, and when ids are duplicated the first position wins.
                if (item != null && item.getId() == regionId.longValue()) {
                    return i;
                }
            }
        }
        return -1;
    }
}
