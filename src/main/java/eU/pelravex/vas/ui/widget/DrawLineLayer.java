/*
 * Draws a glowing line through a list of points, pairing a blurred white stroke with a translucent
 * coloured stroke for each segment, and requests another draw at the end of every pass.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Custom view that draws a highlighted line through the given points.
 */
public class DrawLineLayer extends View {

  private float[] points;
  /**
   * If true, the line is drawn green, otherwise red.
   */
  private boolean highlighted = true;

  public DrawLineLayer(Context context) {
    super(context);
  }

  /**
   * Points are read as flat x,y pairs, so the list holds two floats per point.
   */
  public void setPoints(List<Float> points) {
    this.points = new float[points.size()];
    int i = 0;
    for (float f : points) {
      this.points[i] = f;
      i++;
    }
  }

  public void highlight() {
    highlighted = true;
  }

  @Override
  public void draw(Canvas canvas) {
    if (points != null) {
      Paint p = new Paint();
      Paint pb = new Paint();
      if (highlighted) {
        p.setColor(0xFF00FF00);
      } else {
        p.setColor(0xFFFF0000);
      }
      p.setAlpha(100);
      p.setAntiAlias(true);
      p.setStrokeWidth(18f);
      pb.set(p);
      pb.setColor(Color.WHITE);
      pb.setStrokeWidth(12f);
      pb.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
      // Each step draws one segment between consecutive pairs; e.g. 6 floats give two segments, 5
      // floats give one and ignore the last float, and fewer than 4 give none.
      int length = points.length - 3;
      for (int i = 0; i < length; i += 2) {
        canvas.drawLine(points[i], points[i + 1], points[i + 2], points[i + 3], pb);
        canvas.drawLine(points[i], points[i + 1], points[i + 2], points[i + 3], p);
      }
    } else {
      canvas.drawColor(Color.TRANSPARENT);
    }
    canvas.save();
    // Requesting a redraw here makes the view redraw continuously while shown.
    invalidate();
  }

  public void clearPoints() {
    points = null;
  }

}
