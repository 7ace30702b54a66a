/*
 * Writes text into the TextView fetched from viewProvider on each setText5 call, then calls
 * notifyChanged on the stored FlameListItemType.
 */
package eu.pelravex.vas.query;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import app.view2.TextConsumer;

public class TextViewSetter implements TextConsumer {
    private Function0<? extends TextView> viewProvider;
    private FlameListItemType itemType;

    public TextViewSetter(Function0<? extends TextView> viewProvider, FlameListItemType itemType) {
        this.viewProvider = viewProvider;
        this.itemType = itemType;
    }

    @Override
    public void setText5(CharSequence text) {
        // The provider is invoked on every call, so the view is looked up again each time instead
        // of being held.
        viewProvider.invoke().setText(text);
        itemType.notifyChanged();
    }
}
