/*
 * Loads the stored location for an app context from a LocationStore.
 */
package eu.pelravex.vas.location2;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.location3.LocationBase;

import app.collect.Converter;

public class StoredLocationMapper implements Converter<AppContext, LocationBase> {

    private LocationStore store;

    public StoredLocationMapper(LocationStore store) {
        this.store = store;
    }

    @Override
    public LocationBase convert(AppContext appContext) {
        // The key is ContextUtils.lastCodeOf(appContext), so contexts with the same last code
        // share one stored location.
        return store.load(ContextUtils.lastCodeOf(appContext));
    }
}
