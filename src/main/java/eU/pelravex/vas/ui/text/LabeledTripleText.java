/*
 * Extends the two-column labeled text with a middle label and text. It passes the triple layout id
 * to the parent's protected constructor, so the parent inflates the whole layout and finds the
 * left and right views. Only after that are the middle views looked up in the same tree and the
 * middle label read from attributes. A label text size change reaches all three labels.
 */
package eu.pelravex.vas.ui.text;

import resources.LayoutIds;
import app.android.resource.StyleableAttrs;
import app.android.resource.WidgetIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text widget consisting of three texts: label and real text
 */
public class LabeledTripleText extends LabeledDoubleText
{
    private TextView middleLabelView;
    private TextView middleTextView;

    public LabeledTripleText(Context context, AttributeSet attrs)
    {
        super(context, attrs, LayoutIds.labeledTripleText);
        // This call must follow super, which inflated the layout, and precede readMiddleLabel,
        // which writes into middleLabelView.
        findMiddleViews();
        readMiddleLabel(attrs, context);
    }

    private void findMiddleViews()
    {
        middleLabelView = ((TextView) findViewById(WidgetIds.middleLabel));
        middleTextView = ((TextView) findViewById(WidgetIds.middleText));
    }

    private void readMiddleLabel(AttributeSet attrs, Context context)
    {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.LabeledTripleText, 0, 0);
        String value = ta.getString(StyleableAttrs.LabeledTripleText_middleLabel);
        setMiddleLabelInner(value);
        ta.recycle();
    }

    private void setMiddleLabelInner(String value)
    {
        middleLabelView.setText(value);
    }

    public TextView getMiddleLabelView()
    {
        return middleLabelView;
    }

    public TextView getMiddleTextView()
    {
        return middleTextView;
    }

    @Override
    public void setLabelTextSize(float pixels)
    {
        super.setLabelTextSize(pixels);
        // The parent sets the left and right label sizes, and this adds the middle label in
        // pixels.
        middleLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
    }

    public void setMiddleLabel(String text)
    {
        setMiddleLabelInner(text);
    }

    public void setMiddleText(String text)
    {
        middleTextView.setText(text);
    }
}
