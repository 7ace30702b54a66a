/*
 * Full-screen image view that pans and zooms the cached bitmap by drawing it through one Matrix.
 * onMeasure and setImageCacheBitmap fit and center the bitmap, which sets the base scale. Pinch,
 * double-tap, scroll and fling gestures then go through zoomAt and translateBy. Those
 * post-multiply the matrix and keep zoomScale, translateX and translateY in step with it. Zoom is
 * clamped between minScale and maxScale relative to the fitted size. Whenever zoomScale exceeds
 * minScale, the parent gallery is asked to stop intercepting touches.
 */
package app.pager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.gallery.RecyclableBitmap;
import eu.pelravex.vas.gallery.fullscreen.pager.ViewPagerFullScreenGallery;
import eu.pelravex.vas.util.NumberUtils;

public class ZoomImageView extends CachedImageView {
    /**
     * Zoom bounds applied to zoomScale, which is measured relative to the fit-to-view size.
     */
    private float minScale = 1F;
    private float maxScale = 4F;
    /**
     * Dimentions of bitmap
     */
    private float bitmapWidth;
    private float bitmapHeight;
    /**
     * Dimentions of scaled bitmap
     */
    private float scaledWidth;
    private float scaledHeight;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private Matrix matrix = new Matrix();
    /**
     * Current zoom as a multiple of the fitted size; 1 means the bitmap exactly fits.
     */
    private float zoomScale = 1F;
    /**
     * Mirror of the matrix translation, used for pan clamping and zoom focus math.
     */
    private float translateX = 0F;
    private float translateY = 0F;
    /**
     * Milliseconds between animateZoom frames; it also sets the step count.
     */
    private int frameDelay = 30;
    private GestureHelper gestureHelper;

    public ZoomImageView(Context context) {
        super(context);
        setupGestures();
    }

    public GestureHelper getGestureHelper() {
        if(gestureHelper == null) {
           gestureHelper = new GestureHelper();
        }
        return gestureHelper;
    }

    private float minTranslateX(float width) {
        // Lowest allowed translation on X. When the content is wider than the view, it is the
        // negative offset that aligns the right edges (view 1000, content 1500 gives -500).
        // Otherwise it equals the centering offset.
        return getWidth() - width <= 0 ? getWidth() - width : (getWidth() - width) / 2;
    }
    private float minTranslateY(float height) {
        return getHeight() - height <= 0 ? getHeight() - height : (getHeight() - height) / 2;
    }

    private float centerOffsetX(float width) {
        // Highest allowed translation on X: 0 when the content overflows, else the centering
        // offset (view 1000, content 600 gives 200).
        return getWidth() - width <= 0 ? 0 : (getWidth() - width) / 2;
    }
    private float centerOffsetY(float height) {
        return getHeight() - height <= 0 ? 0 : (getHeight() - height) / 2;
    }

    private int getBitmapWidth() {
        // Without a valid bitmap, the view's own size is used, so fitting yields scale 1.
        return getCachedBitmap() != null && getCachedBitmap().isValid() ? getCachedBitmap().getBitmap().getWidth() : this.getWidth();
    }

    private int getBitmapHeight() {
        return getCachedBitmap() != null && getCachedBitmap().isValid() ? getCachedBitmap().getBitmap().getHeight() : this.getHeight();
    }

    private void setupGestures() {
        this.setScaleType(ImageView.ScaleType.MATRIX);
        zoomScale = 1f;
        ScaleListener scaleListener = new ScaleListener();
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        GestureListener gestureListener = new GestureListener();
        gestureDetector = new GestureDetector(getContext(), gestureListener, null, true);
    }

    /**
     * Pans by (x, y) while keeping the translation inside [minTranslate, centerOffset] on each
     * axis. Example: view 1000, content 1500, translateX -400, x -300 gives destX -700, which is
     * below -500, so x is cut to -100. The first two checks return before either axis moves when X
     * starts at or beyond a bound and would stay there.
     */
    public void translateBy(float x, float y) {

        float m_width = scaledWidth * zoomScale;
        float m_height = scaledHeight * zoomScale;

        float minTranslateX = minTranslateX(m_width);
        float minTranslateY = minTranslateY(m_height);

        float centerOffsetX = centerOffsetX(m_width);
        float centerOffsetY = centerOffsetY(m_height);

        float destX = translateX + x;
        float destY = translateY + y;

        if (translateX <= centerOffsetX && destX >= centerOffsetX) return;
        if (translateX <= minTranslateX && destX <= minTranslateX) return;

        if (destX > centerOffsetX) {
            x = centerOffsetX - translateX;
            destX = centerOffsetX;
        }

        if (destX < minTranslateX) {
            x = minTranslateX - translateX;
            destX = minTranslateX;
        }

        if (destY > centerOffsetY) {
            y = centerOffsetY - translateY;
            destY = centerOffsetY;
        }

        if (destY < minTranslateY) {
            y = minTranslateY - translateY;
            destY = minTranslateY;
        }

        translateX += x;
        translateY += y;

        matrix.postTranslate(x, y);
        invalidate();
    }

    /**
     *
     * @param scale target scale
     * @param focusX fx for focus origin
     * @param focusY fy for focus origin
     * @param duration desired time length
     */
    public void animateZoom(float scale, final float focusX, final float focusY, final int duration) {
        final long startTime = System.currentTimeMillis();
        // With the double-tap duration of 200 ms this gives 6 steps. Going from zoom 1 to 4,
        // scaleStep is then 0.5 per frame.
        final int steps = duration / this.frameDelay;
        final float scaleStep = (scale - this.zoomScale) / steps;
        getHandler().post(new Runnable() {

            public void run() {
                SystemClock.sleep(frameDelay);
                // The relative factor raises zoomScale by exactly scaleStep each frame, unless
                // zoomAt clamps it.
                float factor = (zoomScale + scaleStep) / zoomScale;
                long time_length = System.currentTimeMillis() - startTime;
                zoomAt(factor, focusX, focusY);
                postInvalidate();
                // Reposts itself until the duration has elapsed or the zoom leaves the allowed
                // range. After the loop ends, one last zoomAt snaps to the target if it was not
                // reached.
                if (time_length < duration && zoomScale >= minScale && zoomScale <= maxScale) ZoomImageView.this.post(this);
                else if (NumberUtils.notEqual(zoomScale, scale)) zoomAt(scale / zoomScale, focusX, focusY);
            }
        });
    }

    /**
     * Zooms this Image View, given its focus point coordinates.
     * The bitmap is affected at its actual size and not only aparently.
     *
     * @param scale the scale for zoom in or out
     * @param fx    fx for focus origin
     * @param fy    fy for focus origin
     */
    private void zoomAt(float scale, float fx, float fy) {
        RecyclableBitmap bitmap = getCachedBitmap();
        if(bitmap == null || !bitmap.isValid()) return;

        // Clamps the relative factor so the result stays in range. Example: zoomScale 3 and factor
        // 2 would give 6, so the factor becomes 4/3 and zoom ends at 4.
        float scaleHypothetic = zoomScale * scale;
        if (scaleHypothetic < minScale) {
            scale = minScale / zoomScale;
        }
        scaleHypothetic = zoomScale * scale;
        if (scaleHypothetic > maxScale) {
            scale = maxScale / zoomScale;
        }

        //Translate the matrix
        matrix.postScale(scale, scale, fx, fy);
        float tx = Math.abs(fx - translateX);
        float ty = Math.abs(fy - translateY);

        // Approximate focus-based position; constrainTranslation below overwrites it from the
        // matrix.
        translateX = fx - (tx * scale);
        translateY = fy - (ty * scale);

        zoomScale *= scale;
        constrainTranslation();
    	// While zoomed, the pager is asked not to intercept touches, so drags pan the image
    	// instead of switching pages.
    	getGestureHelper().getParentGallery().requestDisallowInterceptTouchEvent(isZoomed());
    }

    /**
     * Centers the image on each axis along which it fits into the view
     */
    private void constrainTranslation() {
        // Reads the real translation from the matrix and recenters each axis on which the zoomed
        // content fits. The matrix is shifted by the difference so that it and translateX and
        // translateY agree afterwards.
        float[] m = new float[9];
        matrix.getValues(m);
        float x = m[Matrix.MTRANS_X];
        float y = m[Matrix.MTRANS_Y];

        if (scaledWidth * zoomScale <= getWidth()) {
            x = (getWidth() - scaledWidth * zoomScale) / 2;
        }

        if (scaledHeight * zoomScale <= getHeight()) {
            y = (getHeight() - scaledHeight * zoomScale) / 2;
        }

        float dx = x - m[Matrix.MTRANS_X];
        float dy = y - m[Matrix.MTRANS_Y];
        translateX = x;
        translateY = y;
        matrix.postTranslate(dx,dy);
    }

    private void fitToView(int width, int height) {
        bitmapWidth = getBitmapWidth();
        bitmapHeight = getBitmapHeight();

        // A zero dimension would divide by zero, so that axis uses a factor of 1.
        float fWDelta = Float.compare(bitmapWidth, 0) == 0 ? 1 : width / bitmapWidth;
        float fHDelta = Float.compare(bitmapHeight, 0) == 0 ? 1 : height / bitmapHeight;

        // Taking the smaller factor fits the whole bitmap. Example: a 2000x1000 bitmap in a
        // 1000x1000 view gives 0.5, so it is scaled to 1000x500.
        float newScale = Math.min(fWDelta, fHDelta);

        scaledWidth = bitmapWidth * newScale;
        scaledHeight = bitmapHeight * newScale;

        applyScale(width, height, newScale);
    }

    private void applyScale(int width, int height, float scale) {
        // Resets the matrix to a pure scale, discarding any earlier pan and zoom.
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);

        float deltaX = width - bitmapWidth * scale;
        float deltaY = height - bitmapHeight * scale;
        // Centers the scaled bitmap. In the 1000x500 example, deltaY 500 gives a top offset of
        // 250.
        float screenX = deltaX / 2;
        float screenY = deltaY / 2;

        matrix.postTranslate(screenX, screenY);

        translateX = screenX;
        translateY = screenY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the bitmap through the matrix, without calling super. Without a valid bitmap
        // nothing is drawn.
        RecyclableBitmap recyclableBitmap = getCachedBitmap();
        if(recyclableBitmap != null && recyclableBitmap.isValid()) {

            Paint paint = new Paint();
            canvas.drawBitmap(recyclableBitmap.getBitmap(), matrix, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Refits on every measure pass, using the sizes from the measure specs.
        fitToView(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Sent before and after the detectors, so a zoom change caused by this event takes effect
    	// for the same gesture. Returning true keeps the rest of the gesture coming here.
    	getGestureHelper().getParentGallery().requestDisallowInterceptTouchEvent(isZoomed());
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        getGestureHelper().getParentGallery().requestDisallowInterceptTouchEvent(isZoomed());
        return true;
    }

    private boolean isZoomed() {
        return zoomScale > minScale;
    }

    @Override
    public void setImageCacheBitmap(RecyclableBitmap recyclableBitmap) {
        super.setImageCacheBitmap(recyclableBitmap);
        fitToView(getWidth(), getHeight());
    }

    public void onReset() {}

    //region Class : ScaleListener

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float x = detector.getFocusX();
            float y = detector.getFocusY();
            float scale = detector.getScaleFactor();
            zoomAt(scale, x, y);
            invalidate();
            return true;
        }
    }

    //endregion

    //region Class : GestureListener

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float targetScale = ZoomImageView.this.minScale;
            // Toggles between the bounds: at or below 1 it animates to maxScale, otherwise back to
            // minScale, focused on the tap point.
            if(ZoomImageView.this.zoomScale <= 1) {
                targetScale = ZoomImageView.this.maxScale;
            }

            animateZoom(targetScale, e.getX(), e.getY(), 200);
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float x, float y) {
            // Fling velocities are reduced to a small one-off pan of 0.2 times the velocity.
            float $incrX = 0.4f * x / 2;
            float $incrY = 0.4f * y / 2;

            translateBy($incrX, $incrY);
            return false;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float x, float y) {
            // GestureDetector reports scroll distance as old minus new position, so it is negated
            // to make the image follow the finger.
            translateBy(-x, -y);
            return true;
        }
    }

    public class GestureHelper {

        public ViewPagerFullScreenGallery getParentGallery() {
            // Null when the direct parent is not the full-screen gallery pager.
            return getParent() instanceof ViewPagerFullScreenGallery ? (ViewPagerFullScreenGallery) getParent() : null;
        }

    }

}
