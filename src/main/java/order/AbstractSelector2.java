/*
 * Linear layout section that shows the options carried by a package object and selects one of
 * them. execute extracts the list and fills the value binder. Unless the initial-selection flag is
 * set, it then selects the option whose text equals the package's label. The flag is cleared
 * afterwards, so only the first call can skip that step. Subclasses add their own views after the
 * binder's view and receive each package through bindPackage.
 */
package order;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.collect.Converter;
import app.view2.LinearLayoutViewCreator;
import app.view2.SelectableViewCreatorAndFiller;
import com.dorrebex.android.toolkit.view.ViewCreator;
import eu.pelravex.vas.matchers.HasText;

import java.util.List;

public abstract class AbstractSelector2<M extends HasText, Package> extends LinearLayoutViewCreator<Package> {
    private SelectableViewCreatorAndFiller<? super List<? extends M>, M> valueBinder;
    private Converter<? super Package, ? extends List<? extends M>> listGetter;
    private Converter<? super Package, ? extends String> labelGetter;

    /**
     * When true, the first execute keeps the binder's own choice instead of matching the label; it
     * is reset to false after that first call.
     */
    private boolean hasInitialSelection;

    protected AbstractSelector2(SelectableViewCreatorAndFiller<? super List<? extends M>, M> valueBinder,
                                Converter<? super Package, ? extends List<? extends M>> listGetter, Converter<? super Package,
            ? extends String> labelGetter, ViewCreator<? extends LinearLayout> owner, boolean hasInitialSelection) {
        super(owner);
        this.valueBinder = valueBinder;
        this.listGetter = listGetter;
        this.labelGetter = labelGetter;
        this.hasInitialSelection = hasInitialSelection;
    }

    /**
     * Falls back to the first value when no text equals the label. For example, values [A, B] with
     * label "C" yield A. An empty list throws from get(0).
     */
    private M findSelected(Package option, List<? extends M> values) {
        String selectedDescription = labelGetter.convert(option);
        M result = values.get(0);
        for (M payment : values) {
            if (payment.getText().equals(selectedDescription)) {
                result = payment;
                break;
            }
        }

        return result;
    }

    @Override
    protected void populate(ViewGroup context, Context level) {
        // The binder's view is added first, so the views from addExtraViews appear after it.
        context.addView(valueBinder.createView(level));
        addExtraViews(context, level);
    }

    @Override
    public void execute(Package payload) {
        List<? extends M> payments = listGetter.convert(payload);

        valueBinder.execute(payments);

        if (!hasInitialSelection) {
            M selectedPayment = findSelected(payload, payments);
            valueBinder.setValue(selectedPayment);
        }
        // Receives the flag before it is cleared, so the subclass can tell the first call from
        // later ones.
        bindPackage(payload, hasInitialSelection);
        hasInitialSelection = false;
    }

    protected abstract void addExtraViews(ViewGroup context, Context level);

    protected abstract void bindPackage(Package value, boolean initial);
}
