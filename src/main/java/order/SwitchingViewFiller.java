/*
 * Shows a list of values either as a single-value view or as a spinner, chosen by list size.
 * createView stacks both views in a frame and keeps them. execute stores the list and shows the
 * matching view. getValue and setValue go through whichever view the stored list's size selects,
 * so execute must run before either of them.
 */
package order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.collect.Converter;
import app.view2.SelectableViewCreatorAndFiller;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;
import eu.pelravex.vas.util.ViewUtils;

import java.util.List;

public class SwitchingViewFiller<M> implements SelectableViewCreatorAndFiller<List<? extends M>, M> {
    private ViewCreatorAndFiller<? super M> singleFiller;
    private SelectableSpinnerView<M> multiFiller;
    private Converter<? super M, String> labelGetter;

    private List<? extends M> values;
    private View singleView;
    private View multiView;

    public SwitchingViewFiller(ViewCreatorAndFiller<? super M> singleFiller, SelectableSpinnerView<M> multiFiller, Converter<? super M, String> labelGetter) {
        this.singleFiller = singleFiller;
        this.multiFiller = multiFiller;
        this.labelGetter = labelGetter;
    }

    /**
     * Compares labels rather than values, and falls back to position 0 when nothing matches. For
     * example, labels [a, b] searched for "c" give 0.
     */
    private int indexOfLabel(String label) {
        int index = 0;
        for (M value : values)
            if (labelGetter.convert(value).equals(label))
                return index;
            else
                index++;

        return 0;
    }

    private void setSingleVisible(boolean visible) {
        singleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        multiView.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View createView(Context context) {
        ViewGroup wrapper = new FrameLayout(context);
        wrapper.addView(singleView = singleFiller.createView(context));
        wrapper.addView(multiView = multiFiller.createView(context));
        return wrapper;
    }

    @Override
    public void execute(List<? extends M> payload) {
        values = payload;
        // Two or more values use the spinner and exactly one uses the single view. An empty list
        // changes no visibility but still replaces the stored values.
        if (payload.size() > 1) {
            multiFiller.execute(payload);
            setSingleVisible(false);
        } else if (!payload.isEmpty()) {
            singleFiller.execute(payload.get(0));
            setSingleVisible(true);
            ViewUtils.setVisibleOrGone(singleView, true);
        }
    }

    @Override
    public M getValue() {
        // With one stored value, that value is returned. With an empty stored list, get(0) throws.
        if (values.size() > 1)
            return values.get(multiFiller.getSelectedPosition());
        else
            return values.get(0);
    }

    @Override
    public void setValue(M value) {
        // For the spinner, the value is located by label through indexOfLabel. With one value or
        // none, the single view is refilled directly with the given value.
        if (values.size() > 1)
            multiFiller.setSelection(indexOfLabel(labelGetter.convert(value)));
        else
            singleFiller.execute(value);
    }
}
