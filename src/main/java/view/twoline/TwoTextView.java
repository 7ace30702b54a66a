/*
 * A labeled container that inflates a layout holding two TextViews, and gets or sets their text,
 * and the second one's visibility, by view id.
 */
package view.twoline;

import app.android.resource.LayoutIds2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.pelravex.form.labeled.LabeledContainer;

public class TwoTextView extends LabeledContainer {
    public TwoTextView(Context context) {
        this(context, LayoutIds2.two_text_view);
    }

    /**
     * A subclass can pass another layout, but that layout must contain TextViews with the same two
     * ids.
     */
    protected TwoTextView(Context context, int layout) {
        super(context);
        inflateLayout(context, layout);
    }

    private void inflateLayout(Context context, int layout) {
        // Inflating with a null root and then adding the view with explicit params gives full
        // width (-1) and content height (-2).
        addView(View.inflate(context, layout, (ViewGroup) null),
                new ViewGroup.LayoutParams(-1, -2));
    }

    /**
     * A missing id gives null and a NullPointerException from setText; a view that is not a
     * TextView gives a ClassCastException.
     */
    private void setTextById(CharSequence charSequence, int id) {
        ((TextView) findViewById(id)).setText(charSequence);
    }

    public TextView getFirstText() {
        return (TextView) findViewById(16908308);
    }

    public TextView getSecondText() {
        return (TextView) findViewById(16908309);
    }

    public void setFirstText(CharSequence charSequence) {
        setTextById(charSequence, 16908308);
    }

    public void setSecondText(CharSequence charSequence) {
        setTextById(charSequence, 16908309);
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setSecondTextVisibility(int visibility) {
        ((TextView) findViewById(16908309)).setVisibility(visibility);
    }
}
