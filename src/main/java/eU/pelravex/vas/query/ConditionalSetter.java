/*
 * Adds a LocationBase, derived from each incoming value by locationMapper, as a listener on a
 * ListenerRegistry, but only when that registry reports itself enabled. accepts and handle are the
 * MappingHandler hooks: accepts carries the enabled check and handle does the add. applyIfEnabled
 * does the same check and add directly.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.location3.LocationBase;
import app.collect.Converter;

public class ConditionalSetter<P> extends MappingHandler<ListenerRegistry, P> {
    private final Converter<? super P, ? extends LocationBase> locationMapper;

    public ConditionalSetter(Converter<? super P, ? extends AppContext> context, Converter<? super P, ? extends LocationBase> locationMapper) {
        super(context);
        this.locationMapper = locationMapper;
    }

    public static void applyIfEnabled(ListenerRegistry dataSource, LocationBase source) {
        if (isEnabled(dataSource)) {
            apply(dataSource, source);
        }
    }

    /**
     * ListenerRegistry is passed here, so it is an Enableable.
     */
    private static boolean isEnabled(Enableable enableable) {
        return enableable.isEnabled();
    }

    private static void apply(ListenerRegistry dataSource, LocationBase source) {
        dataSource.addListener(source);
    }

    @Override
    protected void handle(ListenerRegistry handler, AppContext app, P value) {
        // The AppContext argument is not used, and only the mapped location is added.
        apply(handler, locationMapper.convert(value));
    }

    @Override
    protected boolean accepts(ListenerRegistry handler) {
        return isEnabled(handler);
    }
}
