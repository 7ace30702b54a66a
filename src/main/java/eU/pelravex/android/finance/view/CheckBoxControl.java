/*
 * Checkbox with a third, partially checked state and an optional right-side button drawable. The
 * partial state is a flag merged into the drawable state as checkbox_state_partially_checked,
 * cleared by every setChecked call and saved with the view state. When the RTL attribute is set,
 * RtlDrawableHelper places the button drawable on the right, and this class paints it in onDraw,
 * keeps its state in sync, widens the layout params before measuring and moves the left frame edge
 * by the drawable's intrinsic width.
 */
package eu.pelravex.android.finance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import eu.pelravex.android.finance.forms.R;

import unnamed.RtlDrawableHelper;
import unnamed.RtlControl;

public class CheckBoxControl extends CheckBox implements RtlControl {

    private Drawable buttonDrawable;
    private RtlDrawableHelper drawableHelper;
    private boolean partiallyChecked;
    private boolean rtl = false;
    //Constants
    private static final int[] PARTIALLY_CHECKED_STATE = { R.attr.checkbox_state_partially_checked };
    private static final String superStateKey = "SUPER_STATE_BUNDLE_TAGSDOISDUDHUIWELSD";
    private static final String partiallyCheckedKey = "PARTIALLY_CHECKED_BUNDLE_TAGSDOISDUDHUIWELSD";

    public CheckBoxControl(Context context) {
        this(context, null);
    }

    public CheckBoxControl(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.checkBoxControlStyle);
    }

    public CheckBoxControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Created before attributes are read because the RTL branch below applies the drawable
        // through it; buttonDrawable already holds what the superclass constructor passed to the
        // overridden setButtonDrawable.
        drawableHelper = new RtlDrawableHelper<CheckBoxControl>(this);
        initAttributes(attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTL, defStyle, 0);
        // Uses the same default style as the other attributes, and defaults to left placement.
        setIsRtl(a.getBoolean(R.styleable.RTL_is_rtl, false));
        if (isRtl()) {
            // Placement is chosen once here; a later setButtonDrawable call does not run this
            // branch again.
            drawableHelper.applyRightDrawable(buttonDrawable);
        } else {
            drawableHelper.applyLeftDrawable(this, buttonDrawable);
        }
        a.recycle();
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.CheckBoxControl, defStyle, 0);
        if (a.getBoolean(R.styleable.CheckBoxControl_checkbox_state_partially_checked, false)) {
            // setPartiallyChecked also forces the checked state off.
            setPartiallyChecked(); //state partially checked
        }
        a.recycle();
    }

    @Override
    public boolean isRtl() {
        return rtl;
    }

    @Override
    public void setButtonDrawableRight(Drawable d) {
        if (d != null) {
            if (buttonDrawable != null) {
                // Detaching the old drawable's callback and scheduled animations stops it from
                // invalidating this view after it is replaced.
                buttonDrawable.setCallback(null);
                unscheduleDrawable(buttonDrawable);
            }
            d.setCallback(this);
            d.setState(getDrawableState());
            d.setVisible(getVisibility() == VISIBLE, false);
            buttonDrawable = d;
            buttonDrawable.setState(null);
            // The view is at least as tall as the new drawable.
            setMinHeight(buttonDrawable.getIntrinsicHeight());
        }
        // Runs even when d is null, so the current drawable state is recomputed in both cases.
        refreshDrawableState();
    }

    private void setIsRtl(boolean isRtl) {
        this.rtl = isRtl;
    }

    public void setPartiallyChecked() {
        this.partiallyChecked = true;
        // Calls the superclass setChecked directly because this class's own setChecked would clear
        // the flag just set.
        super.setChecked(false);
        refreshDrawableState();
    }

    public boolean isPartiallyChecked() {
        return partiallyChecked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for the partial state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (partiallyChecked) {
            mergeDrawableStates(drawableState, PARTIALLY_CHECKED_STATE);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Any explicit check or uncheck, including a toggle routed through setChecked, ends the
        // partial state.
        this.partiallyChecked = false;
        super.setChecked(checked);
        refreshDrawableState();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable(superStateKey, superState);
        bundle.putBoolean(partiallyCheckedKey, partiallyChecked);

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A null state goes to the superclass; any other state is cast to Bundle, so it must come
        // from onSaveInstanceState above.
        if (state == null) {
            super.onRestoreInstanceState(state);
        } else {
            Bundle bundle = (Bundle) state;
            Parcelable parcelable = bundle.getParcelable(superStateKey);
            super.onRestoreInstanceState(parcelable);
            // Only true is applied: the checked state already came back through the superclass
            // restore, and setPartiallyChecked forces it to unchecked as when it was saved.
            boolean partiallyChecked = bundle.getBoolean(partiallyCheckedKey);
            if (partiallyChecked) {
                setPartiallyChecked();
            }
        }
    }

    @Override
    public void setButtonDrawable(Drawable d) {
        super.setButtonDrawable(d);
        // Kept so the RTL path draws, measures and frames with the same drawable the superclass
        // holds; null is stored as well.
        this.buttonDrawable = d;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isRtl()) {
            // In RTL mode the helper paints the drawable here, after the superclass has drawn the
            // rest.
            drawableHelper.drawRightDrawable(canvas, buttonDrawable);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Only the right-side drawable is synced and redrawn here, because onDraw paints it
        // itself.
        if (isRtl() && buttonDrawable != null) {
            int[] myDrawableState = getDrawableState();

            // Set the state of the Drawable
            buttonDrawable.setState(myDrawableState);

            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isRtl()) {
            adjustWidthForDrawable();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void adjustWidthForDrawable() {
        int initialWidth = getWidth();
        // Example: a 120-pixel-wide view with a 32-pixel drawable gets layout width 152; on the
        // first measure width and height are still 0, so nothing changes.
        int newWidth = initialWidth + buttonDrawable.getIntrinsicWidth();

        int initialHeight = getHeight();

        if (newWidth != 0 && initialHeight != 0) {
            // The parent must use LinearLayout.LayoutParams for this cast to hold.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams.width = newWidth;
            layoutParams.height = initialHeight;
            //moves drawable to the right
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

            setMeasuredDimension(newWidth, initialHeight);
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        //with the drawable on the right, extend the left bound by the drawable's width
        int newLeft = isRtl() ? l - buttonDrawable.getIntrinsicWidth() : l;
        // Example: with left 40 and a 32-pixel drawable, the frame starts at 8.
        return super.setFrame(newLeft, t, r, b);
    }

}
