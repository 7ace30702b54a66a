/*
 * A button that runs its click listener at most once per disabled window. It registers itself as
 * the view's real click listener and keeps the caller's listener aside. An accepted click clears
 * clickEnabled, runs that listener and starts a Timer that sets clickEnabled again after
 * disabledTimeInMs. The window comes from the DebouncingView_disabledTime attribute and defaults
 * to 1000.
 */
package com.calnono.one.presentation.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import app.activity.result.LayoutIds;
import app.activity.result.StyleableAttributes;

import com.dynatrace.android.callback.a_2;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class DebouncingButton extends AppCompatButton implements View.OnClickListener {

    private final int defaultDisabledTime = 1000;
    /**
     * The -1 never survives construction: initialize always replaces it with the attribute value
     * or the default.
     */
    private int disabledTimeInMs = -1;
    private boolean clickEnabled;
    private View.OnClickListener clickListener;

    public DebouncingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                StyleableAttributes.DebouncingView,
                0,
                0
        );
        try {
            disabledTimeInMs = typedArray.getInt(StyleableAttributes.DebouncingView_disabledTime, defaultDisabledTime);
        } finally {
            typedArray.recycle();
        }
        // A negative attribute falls back to 1000; zero is kept, so the timer re-enables clicks as
        // soon as it runs.
        if (disabledTimeInMs < 0) {
            disabledTimeInMs = defaultDisabledTime;
        }
        clickEnabled = true;
        Objects.requireNonNull((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.debouncing_button, (ViewGroup) getParent(), true);
        // Calls super directly because the overridden setOnClickListener only stores the caller's
        // listener and would never register this view.
        super.setOnClickListener(this);
    }

    private void scheduleReenable() {
        // Each accepted click creates its own Timer, and clickEnabled is written from that timer's
        // thread rather than the UI thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, disabledTimeInMs);
    }

    @Override
    public void onClick(View view) {
        // Click instrumentation callbacks wrap the handler
        a_2.g(view);
        try {
            // Clicks during the window, or before any listener is set, are dropped without notice.
            if (clickListener == null || !clickEnabled) {
                return;
            }
            clickEnabled = false;
            // If the listener throws, scheduleReenable is not reached and clicks stay disabled.
            clickListener.onClick(view);
            scheduleReenable();
        } finally {
            // Placed in finally so it runs after a_2.g on every path, including the early return
            // and a thrown listener.
            a_2.h();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Only stores the listener; passing null makes every later click a no-op.
        clickListener = listener;
    }

    public void setDisabledTimeInMsAfterClick(int disabledTimeInMs) {
        // Zero and negative values are ignored, which keeps the current window.
        if (disabledTimeInMs > 0) {
            this.disabledTimeInMs = disabledTimeInMs;
        }
    }
}
