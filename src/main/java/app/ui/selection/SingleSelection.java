package app.ui.selection;

import kotlin.jvm.functions.Function1;

import app.collections3.Removable;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.logic.event.EventFilter;

/**
 * Holds at most one selected value; null means nothing is selected.
 */
public class SingleSelection<T> implements EventFilter<T>, ValueSink<T>, Removable<T>, ValueAccessor<T>, Function1<T, Boolean> {

    private EqualityChecker<? super T> equality;

    private T value;

    public SingleSelection(EqualityChecker<? super T> equality, T value) {
        this.equality = equality;
        this.value = value;
    }

    @Override
    public void accept(T element) {
        // accept and setValue both replace the value, including with null.
        value = element;
    }

    @Override
    public Boolean invoke(T element) {
        return accepts(element);
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public boolean accepts(T element) {
        // A null on either side never matches.
        if (value == null || element == null) {
            return false;
        }
        return equality.areEqual(element, value);
    }

    @Override
    public void remove(T element) {
        // Clears only when the checker finds the element equal to the current value. The checker
        // may be called with a null current value.
        if (!equality.areEqual(element, value)) {
            return;
        }
        value = null;
    }

    @Override
    public void setValue(T value) {
        this.value = value;
    }
}
