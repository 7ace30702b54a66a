/*
 * Turns each value into a boolean under a fixed key and writes it into a Bundle that is looked up
 * at write time, usually a Fragment's arguments. The boolean is the result of an EventFilter's
 * accepts on the value.
 */
package eu.pelravex.vas.extras;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventFilter;

import app.collect.Factory;

public class FragmentArgument<P> implements ValueAction<P> {
    private ValueGetter<? extends Bundle> argumentsSupplier;
    private Factory<? extends BundleWriter, ? super P> writer;

    public FragmentArgument(ValueGetter<? extends Bundle> argumentsSupplier, Factory<? extends BundleWriter, ? super P> writer) {
        this.argumentsSupplier = argumentsSupplier;
        this.writer = writer;
    }

    public static <P> ValueAction<P> forFragment(final Fragment fragment, final String key, final EventFilter<? super P> argument) {
        // The method reference calls getArguments on every execute, so the bundle in use is
        // whatever the fragment holds then. The fragment must already have arguments set.
        return forSupplier(fragment::getArguments, key, argument);
    }

    public static <P> ValueAction<P> forSupplier(ValueGetter<? extends Bundle> argumentsSupplier, final String key, final EventFilter<? super P> argument) {
        return new FragmentArgument<P>(argumentsSupplier, new Factory<BundleWriter, P>() {
            @Override
            public BundleWriter create(P variant) {
                return createWriter(key, argument, variant);
            }
        });
    }

    private static BundleWriter createWriter(String key, EventFilter argument, Object variant) {
        // Example: a filter that accepts the value writes true under key, and any other value
        // writes false.
        return new BooleanExtra(key, argument.accepts(variant));
    }

    @Override
    public void execute(P value) {
        // A new BooleanExtra is built for each value, and it overwrites the previous boolean under
        // the same key.
        writer.create(value).writeToBundle(argumentsSupplier.getValue());
    }
}
