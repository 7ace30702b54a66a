/*
 * Builds one LabeledTextFiller per LabeledText widget passed to createViewAction, each reusing
 * this factory's text getter and filter.
 */
package app.text10;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.form.labeled.LabeledText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class LabeledTextFillerFactory<T> implements ViewActionCreator<T, LabeledText> {
    private Function1<? super T, ? extends CharSequence> textGetter;
    private Function2<? super T, ? super CharSequence, Boolean> filter;

    public LabeledTextFillerFactory(Function1<? super T, ? extends CharSequence> textGetter, Function2<? super T, ? super CharSequence, Boolean> filter) {
        this.textGetter = textGetter;
        this.filter = filter;
    }

    @Override
    public ValueAction<T> createViewAction(LabeledText widget) {
        // Creates a new filler on every call and caches none, so calling twice for one widget
        // yields two independent actions.
        return new LabeledTextFiller<>(widget, textGetter, filter);
    }
}
