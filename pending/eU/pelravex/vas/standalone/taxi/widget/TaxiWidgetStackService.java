/*
 * Taxi variant of the suggested-stack widget service, whose intent filter and source id both use
 * the key "TAXI", the same key the taxi widget provider returns.
 */
package eu.pelravex.vas.standalone.taxi.widget;

import android.content.IntentFilter;

import eu.pelravex.vas.grouped.SuggestedStackWidgetService;

public class TaxiWidgetStackService extends SuggestedStackWidgetService {
    public static IntentFilter createFilter() {
        return SuggestedStackWidgetService.createIntentFilter("TAXI");
    }

    @Override
    protected String getSourceId() {
        return "TAXI";
    }
}
