package app.ui.selection;

import app.comparators.Equalities;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-selection kept in an external holder. The list is read from the holder on every call, so
 * replacing it there takes effect at once.
 */
public class SelectionList<T> implements EventFilter<T>, ValueGetter<List<T>>, SelectableSink<T> {

    private final ValueAccessor<List<T>> listHolder;
    private final VoidAction notifier;
    private EqualityChecker<? super T> equality;

    public SelectionList(EqualityChecker<? super T> equality, ValueAccessor<List<T>> listHolder, VoidAction notifier) {
        this.equality = equality;
        this.listHolder = listHolder;
        this.notifier = notifier;
    }

    public static <T> SelectionList<T> create(ValueAccessor<List<T>> listHolder) {
        // The default notifier is VoidAction.NO_OP2.
        return createWithNotifier(listHolder, VoidAction.NO_OP2);
    }

    public static <T> SelectionList<T> createWithNotifier(ValueAccessor<List<T>> listHolder, VoidAction notifier) {
        return new SelectionList<T>(Equalities.defaultEquality(), listHolder, notifier);
    }

    @Override
    public void accept(T element) {
        List<T> elements = listHolder.getValue();
        // The list is created lazily and stored back in the holder, so later calls add to the same
        // list.
        if (elements == null) {
            elements = new ArrayList<>();
            listHolder.setValue(elements);
        }
        // Duplicates are allowed; the notifier runs after every add.
        elements.add(element);
        notifier.execute();
    }

    @Override
    public List<T> getValue() {
        return listHolder.getValue();
    }

    @Override
    public boolean accepts(T element) {
        // With no list yet, or a null element, nothing counts as selected.
        if (listHolder.getValue() == null || element == null) {
            return false;
        }
        for (T e : listHolder.getValue()) {
            // Membership uses the configured checker, not equals().
            if (equality.areEqual(element, e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void remove(T element) {
        List<T> elements = listHolder.getValue();
        if (elements == null) {
            return;
        }
        // List.remove drops the first element equal by equals(), not by the checker. The notifier
        // runs even when nothing was removed.
        elements.remove(element);
        notifier.execute();
    }
}
