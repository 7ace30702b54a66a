/*
 * Builds a drawable path from a flat array of x,y pairs and holds it with a round-capped stroke
 * paint and the annotation id used for lookup.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import android.graphics.Paint;
import android.graphics.Path;

public class Stroke
{
    private AnnotationId id;
    private Path path;
    private Paint paint;
    private float[] points;

    public Stroke(AnnotationId id, StrokeBrush brush, float[] points, StrokeTool tool)
    {
        path = new Path();
        this.id = id;
        this.points = points;
        // Colour and width come from the brush. The style is outline with round caps, so a single
        // short segment still shows ends.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(brush.color);
        paint.setStrokeWidth(brush.thickness);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Requires at least two floats; a shorter array throws ArrayIndexOutOfBoundsException.
        path.moveTo(points[0], points[1]);

        // Steps through the pairs. For a length of 5, only (p2,p3) is joined, and the unpaired
        // last value p4 is ignored.
        for (int i = 2; i < points.length - 1; i += 2)
        {
            path.lineTo(points[i], points[i + 1]);
        }
    }

    public AnnotationId getId()
    {
        return id;
    }

    public Paint getPaint()
    {
        return paint;
    }

    public Path getPath()
    {
        return path;
    }

    public float[] getPoints()
    {
        return points;
    }
}
