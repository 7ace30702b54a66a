/*
 * Header text view that shows its text in upper case and draws an underline as a bottom compound
 * drawable. The underline is a solid bar in the current text color and is rebuilt whenever the
 * text color changes. Setting a non-null background removes it.
 */
package eu.pelravex.vas.ui.widget;

import app.android.resource.DrawableIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import eu.pelravex.vas.util.DeviceUtils;
import eu.pelravex.vas.util.ViewUtils;

/**
 * Text view with line under text lines
 */
public class GroupHeaderView extends AppCompatTextView
{
    /**
     * Underline thickness in dp, passed to DeviceUtils.getDimen each time the underline is
     * rebuilt.
     */
    private int underlineHeight = 2;

    public GroupHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setDefaultAppearance(context);
    }

    private void removeCompoundDrawables()
    {
        // Because it clears only when a background exists, setBackground(null) keeps the
        // underline.
        if (getBackground() != null)
        {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void setDefaultAppearance(Context context)
    {
        ViewUtils.setTextStyle(this, DrawableIds.groupHeader);
        setPadding(ViewUtils.getSmallSpacing(context.getResources()), 0,
                ViewUtils.getSmallSpacing(context.getResources()), 0);
        setCompoundDrawablePadding(ViewUtils.getSmallSpacing(context.getResources()));
        setUnderline(context);
    }

    private void setUnderline(Context context)
    {
        // Two equal colors make the gradient a solid bar.
        int[] colors = {getCurrentTextColor(), getCurrentTextColor()};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        // The width is the full real screen width, so the line spans the whole header, and the
        // intrinsic size fixes the drawable's bounds.
        gradientDrawable.setSize(DeviceUtils.getRealScreenWidth(context), DeviceUtils.getDimen(underlineHeight, context));
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, gradientDrawable);
    }

    @Override
    public void setBackground(Drawable background)
    {
        super.setBackground(background);
        removeCompoundDrawables();
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background)
    {
        super.setBackgroundDrawable(background);
        removeCompoundDrawables();
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        // Null text becomes empty. toUpperCase uses the default locale, and converting to a String
        // drops any spans.
        super.setText(text != null ? text.toString().toUpperCase() : "", type);
    }

    /**
     * Takes effect the next time the underline is drawn again, i.e. when the text color is set.
     */
    public void setUnderlineHeight(int underlineHeightInDp)
    {
        this.underlineHeight = underlineHeightInDp;
    }

    @Override
    public void setTextColor(int color)
    {
        super.setTextColor(color);
        setUnderline(getContext());
    }

    @Override
    public void setTextColor(ColorStateList colors)
    {
        super.setTextColor(colors);
        setUnderline(getContext());
    }
}
