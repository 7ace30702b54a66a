package app.border;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * This class provides Modify Drawable object to make border around of the Image
 */
public class BorderDrawable extends Drawable {


    private Drawable content;
    private int leftWidth = 0;
    private int rightWidth = 0;
    private int leftColor = Color.BLACK;
    private int rightColor = Color.BLACK;
    private int topWidth = 0;
    private int bottomWidth = 0;
    private int topColor = Color.BLACK;
    private int bottomColor = Color.BLACK;
    private Paint paint = new Paint();
    private Rect bounds;
    private Rect originalBounds = new Rect();

    /**
     * Constructor to create drawable image
     *
     */
    public BorderDrawable() {
        this(null);
    }

    /**
     * Constructor to create drawable image
     *
     */
    public BorderDrawable(Drawable content) {
        // Content may be null; then only the borders are drawn.
        this.content = content;
    }

    /**
     * Function to set content drawable
     *
     */
    public void setContent(Drawable content) {
        this.content = content;
    }

    /**
     * Function to set bottom border width and color
     *
     */
    public void setBottom(int width, int color) {
        setBottomWidth(width);
        setBottomColor(color);
    }

    /**
     * Function to set bottom border color
     *
     */
    public void setBottomColor(int color) {
        this.bottomColor = color;
    }

    /**
     * Function to set bottom border width
     *
     */
    public void setBottomWidth(int width) {
        this.bottomWidth = width;
    }

    /**
     * Function to draw border drawable into canvas
     *
     */
    public void draw(Canvas canvas) {

        // While the content draws, this drawable's bounds shrink by the border widths and are
        // restored afterwards. With bounds 0,0,100,50 and every width 5, the content gets
        // 5,5,95,45.
        originalBounds = copyBounds();

        bounds = copyBounds();
        bounds.left += leftWidth;
        bounds.right -= rightWidth;
        bounds.top += topWidth;
        bounds.bottom -= bottomWidth;

        setBounds(bounds);

        if (content != null) {
            content.setBounds(bounds);
            content.draw(canvas);
        }

        // The border paths below use the outer edges, so the full bounds must be back in place
        // first.
        setBounds(originalBounds);

        // The paint is reset on every draw so that earlier state cannot change how the borders
        // fill.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0);

        canvas.save();

        // Each side is a trapezoid from the outer corners to the inner corners, so neighbouring
        // borders meet on a diagonal. With left 5 and top 5, both pieces share the edge from (0,0)
        // to (5,5). A width of zero or less draws nothing for that side.
        if (leftWidth > 0) {
            path.reset();
            paint.setColor(leftColor);
            path.moveTo(originalBounds.left, originalBounds.top);
            path.lineTo(originalBounds.left + leftWidth, originalBounds.top + topWidth);
            path.lineTo(originalBounds.left + leftWidth, originalBounds.bottom - bottomWidth);
            path.lineTo(originalBounds.left, originalBounds.bottom);

            path.close();
            canvas.drawPath(path, paint);
        }
        if (rightWidth > 0) {
            path.reset();
            paint.setColor(rightColor);
            path.moveTo(originalBounds.right, originalBounds.top);
            path.lineTo(originalBounds.right - rightWidth, originalBounds.top + topWidth);
            path.lineTo(originalBounds.right - rightWidth, originalBounds.bottom - bottomWidth);
            path.lineTo(originalBounds.right, originalBounds.bottom);

            path.close();
            canvas.drawPath(path, paint);
        }
        if (topWidth > 0) {
            path.reset();
            paint.setColor(topColor);
            path.moveTo(originalBounds.left, originalBounds.top);
            path.lineTo(originalBounds.left + leftWidth, originalBounds.top + topWidth);
            path.lineTo(originalBounds.right - rightWidth, originalBounds.top + topWidth);
            path.lineTo(originalBounds.right, originalBounds.top);

            path.close();
            canvas.drawPath(path, paint);
        }
        if (bottomWidth > 0) {
            path.reset();
            paint.setColor(bottomColor);
            path.moveTo(originalBounds.left, originalBounds.bottom);
            path.lineTo(originalBounds.left + leftWidth, originalBounds.bottom - bottomWidth);
            path.lineTo(originalBounds.right - rightWidth, originalBounds.bottom - bottomWidth);
            path.lineTo(originalBounds.right, originalBounds.bottom);

            path.close();
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    /**
     * One path is shared by all four sides and reset before each of them.
     */
    private Path path = new Path();

    /**
     * Function to set left border width and color
     *
     */
    public void setLeft(int width, int color) {
        setLeftWidth(width);
        setLeftColor(color);
    }

    /**
     * Function to set left border color
     *
     */
    public void setLeftColor(int color) {
        this.leftColor = color;
    }

    /**
     * Function to set left border width
     *
     */
    public void setLeftWidth(int width) {
        this.leftWidth = width;
    }

    /**
     * Handles opacity
     *
     */
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    /**
     * Alpha and the colour filter are ignored; borders and content draw unchanged.
     */
    public void setAlpha(int alpha) {
    }

    /**
     * Function to set right border width and color
     *
     */
    public void setRight(int width, int color) {
        setRightWidth(width);
        setRightColor(color);
    }

    /**
     * Function to set right border color
     *
     */
    public void setRightColor(int color) {
        this.rightColor = color;
    }

    /**
     * Function to set right border width
     *
     */
    public void setRightWidth(int width) {
        this.rightWidth = width;
    }

    /**
     * Function to set color filter
     *
     */
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Function to set top border width and color
     *
     */
    public void setTop(int width, int color) {
        setTopWidth(width);
        setTopColor(color);
    }

    /**
     * Function to set top border color
     *
     */
    public void setTopColor(int color) {
        this.topColor = color;
    }

    /**
     * Function to set top border width
     *
     */
    public void setTopWidth(int width) {
        this.topWidth = width;
    }
}
