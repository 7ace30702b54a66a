/*
 * Single shared factory that wraps a LocalItem in LocalItemDetailsArgs, so generic code can
 * produce the details extra.
 */
package eu.pelravex.vas.localitems;

import app.collect.Factory;

import eu.pelravex.vas.extras.ExtraValue;
import eu.pelravex.vas.impl.localitems.LocalItem;

public class LocalItemDetailsArgsFactory implements Factory<ExtraValue<LocalItem>,LocalItem> {
    /**
     * The factory has no state, so one shared instance serves every caller.
     */
    public static final LocalItemDetailsArgsFactory instance = new LocalItemDetailsArgsFactory();

    @Override
    public ExtraValue<LocalItem> create(LocalItem cookie) {
        return new LocalItemDetailsArgs(cookie);
    }
}
