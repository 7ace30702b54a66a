/*
 * Compound view that inflates a layout holding left and right label/text pairs into itself, caches
 * the four TextViews, and exposes setters for their text, size, style and visibility. Construction
 * always inflates and pads first and reads the label attributes afterwards, because the attribute
 * step writes into the views just found. Instance state is saved as a ParcelQueue holding the
 * parent state followed by three strings, and is restored by polling them back in that order.
 */
package eu.pelravex.vas.ui.text;

import resources.LayoutIds;
import app.android.resource.StyleableAttrs;
import app.android.resource.WidgetIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrebex.android.parcel.ParcelQueue;

import eu.pelravex.vas.util.ViewUtils;

/**
 * Text widget consisting of two texts: label and real text
 */
public class LabeledDoubleText extends RelativeLayout
{
    private TextView leftLabelView;
    private TextView leftTextView;
    private TextView rightLabelView;
    private TextView rightTextView;
    /**
     * This is the default layout. The protected constructor overwrites it before inflating,
     * because field initializers run right after super() returns.
     */
    private int layoutId = LayoutIds.labeledDoubleText;

    /**
     * @param layoutId {@link LayoutIds#labeledDoubleText} or {@link LayoutIds#labeledTripleText}
     */
    protected LabeledDoubleText(Context context, AttributeSet attrs, int layoutId)
    {
        super(context, attrs);
        this.layoutId = layoutId;
        // inflateViews must run before readLabels, which writes into the label views that
        // inflateViews looks up.
        inflateViews(context);
        readLabels(attrs, context);
    }

    public LabeledDoubleText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflateViews(context);
        readLabels(attrs, context);
    }

    /**
     * No attributes are read here, so the labels keep whatever the inflated layout gives them.
     */
    public LabeledDoubleText(Context context)
    {
        super(context);
        inflateViews(context);
    }

    private void applyPadding()
    {
        int tinySpacing = ViewUtils.getTinySpacing(getResources());
        setPadding(tinySpacing, tinySpacing, tinySpacing, tinySpacing);
    }

    private void inflateViews(Context context)
    {
        // Inflates directly into this RelativeLayout, so the lookups below search the new
        // children. If the layout lacks one of the ids, that field stays null and the matching
        // setter throws.
        LayoutInflater.from(context).inflate(layoutId, this);
        leftLabelView = ((TextView) findViewById(WidgetIds.leftLabel));
        rightLabelView = ((TextView) findViewById(WidgetIds.rightLabel));
        leftTextView = ((TextView) findViewById(WidgetIds.leftText));
        rightTextView = ((TextView) findViewById(WidgetIds.rightText));

        applyPadding();
    }

    private void readLabels(AttributeSet attrs, Context context)
    {
        // A missing attribute yields a null string, which leaves that label empty.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.LabeledDoubleText, 0, 0);
        String leftLabel = ta.getString(StyleableAttrs.LabeledDoubleText_leftLabel);
        setLeftLabelInner(leftLabel);
        String rightLabel = ta.getString(StyleableAttrs.LabeledDoubleText_rightLabel);
        setRightLabelInner(rightLabel);
        ta.recycle();
    }

    private void setLeftLabelInner(CharSequence label)
    {
        leftLabelView.setText(label);
    }

    private void setRightLabelInner(CharSequence label)
    {
        rightLabelView.setText(label);
    }

    public TextView getLeftLabelView()
    {
        return leftLabelView;
    }

    public TextView getLeftTextView()
    {
        return leftTextView;
    }

    public TextView getRightLabelView()
    {
        return rightLabelView;
    }

    public TextView getRightTextView()
    {
        return rightTextView;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        if (state instanceof ParcelQueue)
        {
            ParcelQueue parcelQueue = (ParcelQueue) state;
            // The first element is the parent's own state, and it is handed to super before this
            // view's texts are reset.
            Parcelable superState = (Parcelable) parcelQueue.poll();
            super.onRestoreInstanceState(superState);
            // always in the same order
            setLeftLabel((CharSequence) parcelQueue.poll());
            setLeftText((CharSequence) parcelQueue.poll());
            setRightText((CharSequence) parcelQueue.poll());
        }
        else
        {
            // State that onSaveInstanceState did not produce goes to the parent unchanged.
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        ParcelQueue parcelQueue = new ParcelQueue();
        parcelQueue.offer(super.onSaveInstanceState());
        // Texts are stored as plain strings, so any spans are dropped. The right label is not
        // saved and keeps its inflated or attribute value after a restore.
        parcelQueue.offer(leftLabelView.getText().toString());
        parcelQueue.offer(leftTextView.getText().toString());
        parcelQueue.offer(rightTextView.getText().toString());
        return parcelQueue;
    }

    public void setLabelTextSize(float pixels)
    {
        // Sets both labels to the same pixel size. A subclass override adds its own labels on top
        // of this.
        setRightLabelTextSize(pixels);
        leftLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
    }

    public void setLeftLabel(CharSequence text)
    {
        setLeftLabelInner(text);
    }

    public void setLeftText(CharSequence text)
    {
        leftTextView.setText(text);
    }

    public void setRightLabel(CharSequence text)
    {
        setRightLabelInner(text);
    }

    public void setRightLabelStyle(int style)
    {
        // style is a Typeface style constant such as Typeface.BOLD, applied to the default
        // typeface.
        rightLabelView.setTypeface(Typeface.DEFAULT, style);
    }

    public void setRightLabelTextSize(float pixels)
    {
        rightLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
    }

    public void setRightText(CharSequence value)
    {
        rightTextView.setText(value);
    }

    public void setRightTextStyle(int style)
    {
        rightTextView.setTypeface(Typeface.DEFAULT, style);
    }

    public void setRightTextsVisibility(boolean visible)
    {
        // Shows or hides the right label and right text together and leaves the left pair alone.
        ViewUtils.setVisibleOrGone(rightTextView, visible);
        ViewUtils.setVisibleOrGone(rightLabelView, visible);
    }
}
