/*
 * Writes two converted texts into a LabeledDoubleText, the left label and then the right text, and
 * ends with the fillExtra hook, where subclasses set further fields from the same item.
 */
package app.ui.filler;

import app.collect.Converter;

import android.view.View;

import com.dorrebex.android.toolkit.view.BaseFiller;

import eu.pelravex.vas.ui.text.LabeledDoubleText;

public class LabeledTextFiller<P> extends BaseFiller<P, LabeledDoubleText> {
    private Converter<? super P, ? extends CharSequence> leftLabelSource;
    private Converter<? super P, ? extends CharSequence> rightTextSource;

    public LabeledTextFiller(LabeledDoubleText view,
                             Converter<? super P, ? extends CharSequence> leftLabelSource,
                             Converter<? super P, ? extends CharSequence> rightTextSource) {
        super(view);
        // The view is made important for accessibility and focusable in touch mode once, when the
        // filler is built, not on each fill.
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        view.setFocusableInTouchMode(true);
        this.leftLabelSource = leftLabelSource;
        this.rightTextSource = rightTextSource;
    }

    /**
     * Empty by default; fillView calls it last, after both texts are set.
     */
    protected void fillExtra(LabeledDoubleText view, P parameter) {
    }

    @Override
    protected void fillView(LabeledDoubleText view, P parameter) {
        view.setLeftLabel(leftLabelSource.convert(parameter));
        view.setRightText(rightTextSource.convert(parameter));
        fillExtra(view, parameter);
    }
}
