/*
 * Row layout that reports and changes its checked state through an inner CompoundButton, so code
 * driving Checkable rows toggles that button. The button is found after inflation. Until then, or
 * if none exists, isChecked, setChecked and toggle throw a NullPointerException.
 */
package eu.pelravex.vas.ui.widget;

import app.android.resource.WidgetIds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class CheckedLinearLayout extends LinearLayout implements Checkable
{
    private CompoundButton compoundButton;

    public CheckedLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean isChecked()
    {
        return compoundButton.isChecked();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        setCompoundButton((CompoundButton) findViewById(WidgetIds.compoundButton));
    }

    @Override
    public void setChecked(boolean checked)
    {
        compoundButton.setChecked(checked);
    }

    public void setCompoundButton(CompoundButton compoundButton)
    {
        this.compoundButton = compoundButton;
        if (compoundButton != null)
        {
            // A button that is neither clickable nor focusable leaves taps and focus to this row.
            // It then only mirrors state set through setChecked or toggle.
            compoundButton.setClickable(false);
            compoundButton.setFocusable(false);
        }
    }

    @Override
    public void toggle()
    {
        compoundButton.toggle();
    }
}
