/*
 * Describes one arrow to draw: its position, its id for lookup and removal, and an anti-aliased
 * paint.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import android.graphics.Paint;

public class Arrow
{
    private AnnotationId id;
    private Paint paint;

    private final float x;
    private final float y;

    public Arrow(float x, float y, AnnotationId id)
    {
        this.x = x;
        this.y = y;
        this.id = id;
        // The paint has only anti-aliasing set; colour and other settings keep Paint defaults
        // unless a caller changes them.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public AnnotationId getId()
    {
        return id;
    }

    public Paint getPaint()
    {
        return paint;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }
}
