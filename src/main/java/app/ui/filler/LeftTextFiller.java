/*
 * Extends LabeledTextFiller so that each fill also sets the view's left text from a third
 * converter, through the fillExtra hook that runs after the label and right text are written.
 */
package app.ui.filler;

import app.collect.Converter;

import eu.pelravex.vas.ui.text.LabeledDoubleText;

public class LeftTextFiller<P> extends LabeledTextFiller<P> {
    private Converter<? super P, ? extends CharSequence> leftTextSource;

    public LeftTextFiller(LabeledDoubleText view, Converter<? super P, ? extends CharSequence> leftLabelSource,
                      Converter<? super P, ? extends CharSequence> rightTextSource,
                      Converter<? super P, ? extends CharSequence> leftTextSource) {
        super(view, leftLabelSource, rightTextSource);
        this.leftTextSource = leftTextSource;
    }

    @Override
    protected void fillExtra(LabeledDoubleText view, P parameter) {
        view.setLeftText(leftTextSource.convert(parameter));
    }
}
