/*
 * Reads a value from a view fetched through a provider on each getValue call; subclasses do the
 * actual reading.
 */
package app.view2;

import kotlin.jvm.functions.Function0;
import com.dorrebex.android.base.interfaces.ValueGetter;

public abstract class ViewValueReader<Value, View> implements ValueGetter<Value> {
    private Function0<? extends View> viewProvider;

    protected ViewValueReader(Function0<? extends View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    protected abstract Value readValue(View view);

    @Override
    public Value getValue() {
        View view = viewProvider.invoke();
        // A missing view gives null without calling readValue.
        if (view == null) {
            return null;
        }

        return readValue(view);
    }
}
