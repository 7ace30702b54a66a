/*
 * Relative-layout row that delegates Checkable to an inner CompoundButton looked up after
 * inflation, so the checked state lives in that button.
 */
package eu.pelravex.vas.ui.widget;

import app.android.resource.WidgetIds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

public class CheckedRelativeLayout extends RelativeLayout implements Checkable
{
    private CompoundButton compoundButton;

    public CheckedRelativeLayout(Context context, AttributeSet attrs)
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
        // There is no null check here, so the layout must contain the compoundButton id or this
        // line throws. Only clickability is turned off, and the button stays focusable.
        compoundButton = (CompoundButton) findViewById(WidgetIds.compoundButton);
        compoundButton.setClickable(false);
    }

    @Override
    public void setChecked(boolean checked)
    {
        compoundButton.setChecked(checked);
    }

    @Override
    public void toggle()
    {
        compoundButton.toggle();
    }
}
