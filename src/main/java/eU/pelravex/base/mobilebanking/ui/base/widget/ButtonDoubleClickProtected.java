/*
 * Button whose setOnClickListener wraps each listener passed to it in a DoubleClickGuardListener,
 * built with this button, before registering it.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.DoubleClickGuardListener;

public class ButtonDoubleClickProtected extends Button {

    public ButtonDoubleClickProtected(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(new DoubleClickGuardListener(this, l));
    }

}
