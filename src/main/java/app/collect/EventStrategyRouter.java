package app.collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p> This class uses type hierarchy to route events to strategies. A registered class matches an event class if it
 * is assignable from it. When finding a strategy for a certain event class, all matching registered classes are
 * sorted so that the most specific one comes first, and its strategy is chosen.
 * </p>
 */
public class EventStrategyRouter<EVENT_CLASS, S> extends StrategyRegistry<Class<? extends EVENT_CLASS>, S> {

    /**
     * @return the strategy matching given event class or the default one if none has been registered,
     * {@code null} for a {@code null} class
     */
    @Override
    public S getStrategy(Class<? extends EVENT_CLASS> c) {
        return c == null ? null : getForClass(c);
    }

    private S getForClass(Class<?> c) {
        List<Map.Entry<Class<? extends EVENT_CLASS>, S>> l = new ArrayList<>();
        for (Map.Entry<Class<? extends EVENT_CLASS>, S> e : getStrategies().entrySet()) {
            // A key matches when it is the event class itself or one of its superclasses or
            // interfaces.
            if (e.getKey().isAssignableFrom(c)) {
                l.add(e);
            }
        }
        return l.isEmpty() ? getDefaultStrategy() : findClosestMatch(l);
    }

    private S findClosestMatch(List<Map.Entry<Class<? extends EVENT_CLASS>, S>> l) {
        // Subtypes sort before their supertypes. For example, with List and Collection registered,
        // an ArrayList event puts List first, so List's strategy wins.
        Collections.sort(l, comparator);
        return l.get(0).getValue();
    }

    /**
     * Returns 1 when e1's key is a supertype of e2's key, which places the narrower key earlier.
     */
    private static int compareEntries(Map.Entry e1, Map.Entry e2) {
        if (e1.getKey() == e2.getKey()) {
            return 0;
        } else if (((Class) e1.getKey()).isAssignableFrom((Class) e2.getKey())) {
            return 1;
        } else {
            return -1;
        }
    }

    private Comparator<Map.Entry<Class<? extends EVENT_CLASS>, S>> comparator = (e1, e2) -> compareEntries(e1, e2);

    public EventStrategyRouter(S defaultStrategy) {
        super(defaultStrategy);
    }

    public EventStrategyRouter(S defaultStrategy, Map<? extends Class<? extends EVENT_CLASS>, ? extends S> strategies) {
        super(defaultStrategy, strategies);
    }

    public EventStrategyRouter() {
        super();
    }

}
