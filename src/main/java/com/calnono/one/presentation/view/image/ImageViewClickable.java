/*
 * An image view with the same click throttling as the button variant. It is its own click listener
 * and forwards to the stored listener only while clickEnabled is true. After each forwarded click
 * it starts a Timer that re-enables clicks once disabledTimeInMs has passed. The window is read
 * from the DebouncingView_disabledTime attribute with a default of 1000, and any positive value
 * can replace it later.
 */
package com.calnono.one.presentation.view.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.activity.result.LayoutIds;
import app.activity.result.StyleableAttributes;

import com.dynatrace.android.callback.a_2;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class ImageViewClickable extends AppCompatImageView implements View.OnClickListener {

    private final int defaultDisabledTime = 1000;
    private int disabledTimeInMs;
    private boolean clickEnabled;
    private View.OnClickListener clickListener;

    public ImageViewClickable(Context context, AttributeSet attrs) {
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
        // Clicks start enabled, so the first tap reaches a listener once one is set.
        clickEnabled = true;
        Objects.requireNonNull((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.image_view_clickable, (ViewGroup) getParent(), true);
        // Registers this view through super because the local override only records the caller's
        // listener.
        super.setOnClickListener(this);
    }

    private void scheduleReenable() {
        // A new Timer is started for each accepted click and flips clickEnabled from its own
        // thread.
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
            // A missing listener or an active window makes the click a no-op.
            if (clickListener == null || !clickEnabled) {
                return;
            }
            // Cleared before calling out, so a second click that arrives while the listener runs
            // is already rejected.
            clickEnabled = false;
            clickListener.onClick(view);
            scheduleReenable();
        } finally {
            // Runs on every exit path, pairing with a_2.g above.
            a_2.h();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setDisabledTimeInMsAfterClick(int newDisabledTimeInMs) {
        // Values of zero or below are rejected and leave the window as it was.
        if (newDisabledTimeInMs <= 0) {
            return;
        }
        disabledTimeInMs = newDisabledTimeInMs;
    }
}
