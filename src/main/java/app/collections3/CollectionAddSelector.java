/*
 * Parcelable singleton whose get() supplies a consumer that adds values to a collection, built
 * through CollectionOperations.adderCollector and its non-null tester.
 */
package app.collections3;

import android.os.Parcelable;

import eu.pelravex.vas.functional.AbstractParcelable;
import eu.pelravex.vas.functional.ValueConsumer;
import eu.pelravex.vas.util.ConstantParcelCreator;

import java.util.Collection;

/**
 * Selects function which adds collected values to collection.
 *
 * @param <E>
 */
public final class CollectionAddSelector<E> extends AbstractParcelable<ValueConsumer<Collection<E>, E>> {

    private static final CollectionAddSelector instance = new CollectionAddSelector();

    public static final Parcelable.Creator<CollectionAddSelector> CREATOR = new ConstantParcelCreator<>(
            CollectionAddSelector.class, instance);

    CollectionAddSelector() {
    }

    /**
     * The same raw instance is returned for every E; this works because get() keeps no per-type
     * state.
     */
    public static <E> CollectionAddSelector<E> getInstance() {
        return instance;
    }

    @Override
    public ValueConsumer<Collection<E>, E> get() {
        return CollectionOperations.adderCollector();
    }
}
