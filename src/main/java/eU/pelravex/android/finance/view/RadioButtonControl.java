/*
 * Radio button that, when the is_rtl style attribute is true, draws its button drawable on the
 * right through RtlDrawableHelper. To make room, it widens its layout params and shifts the left
 * edge of its frame by the drawable's width. When its parent is a RadioGroupControl, it takes its
 * checked state after a state restore from the group's restored view id.
 */
package eu.pelravex.android.finance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import eu.pelravex.android.finance.forms.R;

import unnamed.RtlControl;
import unnamed.RtlDrawableHelper;

/**
 * RadioButton z opcjonalnym przyciskiem po prawej stronie (RTL)
 */
public class RadioButtonControl extends RadioButton implements RtlControl {
    private boolean isRtl = false;

    /**
     * Set through the overridden setButtonDrawable, including any call made during super
     * construction, so the constructor can pass it to the helper.
     */
    private Drawable buttonDrawable;
    private RtlDrawableHelper<RadioButtonControl> rtlHelper = new RtlDrawableHelper<RadioButtonControl>(this);

    public RadioButtonControl(Context context) {
        this(context, null);
    }

    public RadioButtonControl(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonControlStyle);
    }

    public RadioButtonControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reads the RTL flag with the same defStyle as the button, so a style can turn on
        // right-hand drawing.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTL, defStyle, 0);
        setIsRtl(a.getBoolean(R.styleable.RTL_is_rtl, false));

        if (isRtl()) {
            rtlHelper.applyRightDrawable(buttonDrawable);
        } else {
            rtlHelper.applyLeftDrawable(this, buttonDrawable);
        }
        a.recycle();
    }

    @Override
    public boolean isRtl() {
        return isRtl;
    }

    private void setIsRtl(boolean rtl) {
        this.isRtl = rtl;
    }

    @Override
    public void setButtonDrawable(Drawable buttonDrawable) {
        super.setButtonDrawable(buttonDrawable);
        this.buttonDrawable = buttonDrawable;
    }

    @Override
    public void setButtonDrawableRight(Drawable buttonDrawable) {
        // A null drawable is ignored and the current one kept. In both cases the drawable state is
        // refreshed.
        if (buttonDrawable != null) {
            if (this.buttonDrawable != null) {
                this.buttonDrawable.setCallback(null);
                unscheduleDrawable(this.buttonDrawable);
            }
            buttonDrawable.setCallback(this);
            buttonDrawable.setState(getDrawableState());
            buttonDrawable.setVisible(getVisibility() == VISIBLE, false);
            this.buttonDrawable = buttonDrawable;
            this.buttonDrawable.setState(null);
            // The minimum height is set so that the right-hand drawable is never clipped
            // vertically.
            setMinHeight(this.buttonDrawable.getIntrinsicHeight());
        }
        refreshDrawableState();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The right-hand drawable is drawn after the normal content, on top of it.
        if (isRtl())
            rtlHelper.drawRightDrawable(canvas, buttonDrawable);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only the right-hand drawable needs its state pushed here; the state of the left one is
        // handled by the superclass.
        if (isRtl() && buttonDrawable != null) {
            int[] myDrawableState = getDrawableState();
            buttonDrawable.setState(myDrawableState);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isRtl()) {
            adjustSizeToDrawable();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void adjustSizeToDrawable() {
        // Adds the drawable width to the last laid-out width; for example, 200 plus a 40-pixel
        // drawable gives 240. Before the first layout the height is 0, so nothing changes.
        int width = getWidth() + buttonDrawable.getIntrinsicWidth();
        int height = getHeight();
        if (width != 0 && height != 0) {
            // The cast requires a LinearLayout parent, such as RadioGroup.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            setMeasuredDimension(width, height);
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        if (isRtl())
            left = left - buttonDrawable.getIntrinsicWidth();
        return super.setFrame(left, top, right, bottom);
    }


    @Override
    public void setFreezesText(boolean freeze) {
        // Every request is replaced with false.
        super.setFreezesText(false);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
    }

    @Override
    public void restoreHierarchyState(SparseArray<Parcelable> container) {
        super.restoreHierarchyState(container);
    }

    //    Potrzebne, żeby zaznaczyć pozycje radio itemów po przywróceniu stanu grupy
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        ViewParent parent = getParent();
        if(parent instanceof RadioGroupControl){
            RadioGroupControl radioGroup = (RadioGroupControl) parent;
            Integer checkedViewId = radioGroup.getRestoredCheckedViewId();
            if(checkedViewId != null){
                // Only a non-null restored id changes the state: the matching button is checked
                // and the others unchecked. A null id leaves the state restored by super.
                if(((Integer) checkedViewId).equals(getId())){
                    setChecked(true);
                }else{
                    setChecked(false);
                }
            }
        }
    }
}
