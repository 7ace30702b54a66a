/*
 * Maps the names of settings menu entries to their resource ids and exposes the full resource id
 * array that the settings fragment uses.
 */
package eu.pelravex.vas.settings;

import res.SettingsResIds;

import java.util.HashMap;
import java.util.Map;

public final class SettingsMenuIds {

    static final int[] resourceIds = SettingsResIds.allIds;

    public static Map<String, Integer> getItemIds() {
        return itemIds;
    }

    /**
     * resourceIds is declared above this field, and static initializers run in source order, so
     * its length is ready when this capacity is sized.
     */
    private static final Map<String, Integer> itemIds = new HashMap<>(SettingsMenuIds.resourceIds.length);

    static {
        itemIds.put("OrderHistory", SettingsResIds.orderHistory);
        itemIds.put("MyData", SettingsResIds.myData);
        itemIds.put("Terms", SettingsResIds.terms);
        itemIds.put("Privacy", SettingsResIds.privacy);
        itemIds.put("Complaints", SettingsResIds.complaints);
    }
}
