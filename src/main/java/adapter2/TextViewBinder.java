/*
 * ViewBinder that converts an item to text and sets that text on a TextView found by id inside the
 * row view. The default id is android.R.id.text1.
 */
package adapter2;

import android.view.View;
import android.widget.TextView;

import app.collect.Converter;
import app.view2.ViewBinder;

import eu.pelravex.vas.util.ViewUtils;

public class TextViewBinder<T> implements ViewBinder<T> {
    private int textId;
    private Converter<? super T, ? extends CharSequence> textExtractor;

    public TextViewBinder(int textId, Converter<? super T, ? extends CharSequence> textExtractor) {
        this.textId = textId;
        this.textExtractor = textExtractor;
    }

    public TextViewBinder(Converter<? super T, ? extends CharSequence> textExtractor) {
        this(android.R.id.text1, textExtractor);
    }

    @Override
    public void bind(View v, T item) {
        // The converter runs on every bind, so a recycled row always shows the text of its current
        // item.
        setTextInView(textId, textExtractor.convert(item), v);
    }

    protected void setTextInView(int id, CharSequence text, View view) {
        // The cast fails if the id belongs to a view that is not a TextView; a subclass can
        // override this method to change how the text is set.
        TextView view1 = (TextView) view.findViewById(id);
        ViewUtils.<TextView, CharSequence>setTextValue(view1, text);
    }
}
