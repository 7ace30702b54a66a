/*
 * Produces text fillers for LabeledInputText widgets, one new LabeledInputTextFiller per
 * createViewAction call, all sharing the text getter and filter given to this factory.
 */
package app.text10;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.form.labeled.LabeledInputText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class LabeledInputTextFillerFactory<T> implements ViewActionCreator<T, LabeledInputText> {
    private Function1<? super T, ? extends CharSequence> textGetter;
    private Function2<? super T, ? super CharSequence, Boolean> filter;

    public LabeledInputTextFillerFactory(Function1<? super T, ? extends CharSequence> textGetter, Function2<? super T, ? super CharSequence, Boolean> filter) {
        this.filter = filter;
        this.textGetter = textGetter;
    }

    @Override
    public ValueAction<T> createViewAction(LabeledInputText widget) {
        // Each widget gets its own filler, but the getter and filter objects are shared, so any
        // state they keep is seen by every filler.
        return new LabeledInputTextFiller<>(widget, textGetter, filter);
    }
}
