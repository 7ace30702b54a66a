package adapter2;

import android.view.View;

import app.collect.Converter;

/**
 * Binder for a layout with two text views.
 * The second text view is bound depending on the returned value string getter.
 */
public class TwoTextArrayAdapter<T> extends TextViewBinder<T> {

    private Converter<? super T, ? extends CharSequence> textProvider;
    private int textId2;

    public TwoTextArrayAdapter(int itemId, Converter<? super T, ? extends CharSequence> text1,
                               Converter<? super T, ? extends CharSequence> text2) {
        super(text1);
        // itemId is the view that receives the second text.
        textId2 = itemId;
        textProvider = text2;
    }

    /**
     * Constructs a binder.
     * The second text is bound to the view with resource id {@link android.R.id#text2},
     * depending on {@link #secondaryText(Object)} result.
     */
    public TwoTextArrayAdapter(Converter<? super T, ? extends CharSequence> text1,
                               Converter<? super T, ? extends CharSequence> text2) {
        this(android.R.id.text2, text1, text2);
    }

    @Override
    public void bind(View view, final T item) {
        super.bind(view, item);
        // Runs after the superclass has bound the first text.
        setTextInView(textId2, secondaryText(item), view);
    }

    /**
     * Uses the second converter given to the constructor; the first one is held by the superclass.
     */
    protected final CharSequence primaryText(T object) {
        return textProvider.convert(object);
    }

    protected CharSequence secondaryText(T object) {
        // Override this to change the second text. By default it is the second converter's result.
        return primaryText(object);
    }
}
