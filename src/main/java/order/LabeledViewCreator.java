/*
 * Creates a labeled two-line text view and fills its lines from a model. createView builds the
 * view through the subclass hook, applies the label and keeps the view. execute then writes the
 * two texts produced by the getters, so createView must come first. getInnerView returns the kept
 * view, which is null before creation.
 */
package order;

import android.content.Context;

import app.collect.Converter;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;
import view.twoline.TwoTextView;

public abstract class LabeledViewCreator<M, View extends TwoTextView> implements ViewCreatorAndFiller<M> {
    private View innerView;
    private int labelResId;
    private Converter<? super M, ? extends CharSequence> firstTextGetter;
    private Converter<? super M, ? extends CharSequence> secondTextGetter;

    protected TwoTextView getInnerView() {
        return innerView;
    }

    protected abstract View createInnerView(Context context);

    protected LabeledViewCreator(int labelResId, Converter<? super M, ? extends CharSequence> firstTextGetter,
                                 Converter<? super M, ? extends CharSequence> secondTextGetter) {
        this.labelResId = labelResId;
        this.firstTextGetter = firstTextGetter;
        this.secondTextGetter = secondTextGetter;
    }

    @Override
    public View createView(Context context) {
        // Each call replaces the kept view, so execute writes only to the view created most
        // recently.
        innerView = createInnerView(context);
        innerView.setLabel(labelResId);
        return innerView;
    }

    @Override
    public void execute(M thing) {
        innerView.setFirstText(firstTextGetter.convert(thing));
        innerView.setSecondText(secondTextGetter.convert(thing));
    }
}
