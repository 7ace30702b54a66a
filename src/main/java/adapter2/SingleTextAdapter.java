/*
 * SelectableAdapter that shows one line of text per item. The transform converter produces the
 * text, and TextViewBinder puts it into android.R.id.text1.
 */
package adapter2;

import android.content.Context;

import app.android.resource.LayoutIds2;
import app.collect.Converter;

public class SingleTextAdapter<T> extends SelectableAdapter<T> {
    public final static int itemLayoutId = LayoutIds2.text_item_layout;

    public final static int textViewId = LayoutIds2.resid_text1;

    public SingleTextAdapter(Context ctx, Converter<? super T, ? extends CharSequence> transform) {
        super(ctx, itemLayoutId, textViewId, new TextViewBinder<T>(transform));
    }

}
