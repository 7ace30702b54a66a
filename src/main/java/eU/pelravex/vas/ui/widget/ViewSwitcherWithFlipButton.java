/*
 * A two-child switcher: child 0 holds a flip button and child 1 holds the content. After
 * inflation, the button, found by id, is wired so that a click animates to the next child, marks
 * the content as shown and calls the buy listener. refreshDisplayedChild picks the child from the
 * two flags and switches to it without animation. A click on the switcher itself asks the parent
 * to stop intercepting touch events.
 */
package eu.pelravex.vas.ui.widget;

import app.android.resource.WidgetIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dynatrace.android.callback.Callback;

public class ViewSwitcherWithFlipButton extends ViewSwitcher {
    private View.OnClickListener onBuyClickListener;
    private TextView buttonTextView;

    public ViewSwitcherWithFlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The two flags together pick the visible child: child 0 only while the button is allowed and
     * the content has not been shown yet.
     */
    private boolean viewShown = false;
    private boolean flipButtonVisible = true;

    /** Setup listener which will prevent other views to steal click */
    private void setupClickListener() {

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit callbacks bracket the handler, and the finally block makes
                // sure exit runs even if the handler throws.
                Callback.onClick_ENTER(v);
                try {
                    requestParentNoIntercept(v);
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });
    }

    private void requestParentNoIntercept(View v) {
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps ancestors from taking over the touch sequence that produced this click.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void onFlipClicked(View v) {
        // Unlike refreshDisplayedChild, this keeps the configured in and out animations.
        showNext();
        viewShown = true;
        if (onBuyClickListener != null) {
            onBuyClickListener.onClick(v);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupClickListener();

        // buttonTextView is null until this runs, so setButtonText must only be called after
        // inflation.
        buttonTextView = (TextView) findViewById(WidgetIds.flipButton);
        // The switcher's content description is copied once, at inflate time; later changes are
        // not passed on to the button.
        buttonTextView.setContentDescription(getContentDescription());
        buttonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_ENTER(v);
                try {
                    onFlipClicked(v);
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });
        refreshDisplayedChild();
    }

    public void setButtonText(CharSequence text) {
        buttonTextView.setText(text);
    }

    public void setOnBuyClickListener(View.OnClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    @Override
    public void setPressed(boolean pressed) {
        // Ignores a press while the parent View is already pressed, so the parent's pressed state
        // does not show on this switcher; an unpress always goes through.
        if (pressed && (getParent() instanceof View) && ((View) getParent()).isPressed()) {
            return;
        }
        super.setPressed(pressed);
    }

    public void setShouldShowFlipButtonAtAll(boolean b) {
        flipButtonVisible = b;
        refreshDisplayedChild();
    }

    public void setViewShown(boolean viewShown) {
        this.viewShown = viewShown;
        refreshDisplayedChild();
    }

    private void refreshDisplayedChild() {
        Animation in = getInAnimation();
        Animation out = getOutAnimation();
        // The animations are removed for this switch only and then restored, so the switch happens
        // instantly while later showNext calls still animate.
        setInAnimation(null);
        setOutAnimation(null);
        // Button allowed and content not shown gives child 0; any other combination, such as
        // viewShown true or flipButtonVisible false, gives child 1.
        setDisplayedChild(flipButtonVisible && !viewShown ? 0 : 1);
        setInAnimation(in);
        setOutAnimation(out);
    }
}
