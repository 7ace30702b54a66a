/*
 * Draws camera-overlay markers for an augmented view. Each frame, onDraw calls updateExtents to
 * size the screen along roll-rotated axes, rotates the canvas against roll, then places each
 * visible marker horizontally by its angle from the azimuth and vertically by pitch. Icons are
 * scaled by distance within the min/max range and come from loadIconBitmap's per-id cache or the
 * default aggregate bitmap; they get a count badge or a selection pointer. The screen-space box of
 * each drawn marker is written back to it with setBounds. The setters only store state and none
 * calls invalidate, so callers must trigger the redraw.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import pl.britero.libs.R;

import unnamed.MapMarker;
import unnamed.ResourceStrings;
import unnamed.ResourceUtils;

/**
 * Obsługa graficzna interfejsu Augmented Reality
 * 
 */
public class AugmentedOverlayView extends View {
    /**
     * Halves the viewing angles and extents, and also sets the smallest icon scale, so the
     * farthest marker is drawn at half size.
     */
    private static final double SCALE_FACTOR = 0.5;
    private static final double POINTER_SIZE = 20.0;
    private static final String ICON_NAME_PREFIX = "ic_dynamic_list_";

    private List<MapMarker> markers = new LinkedList<MapMarker>();
    private MapMarker selectedMarker;

    private double horizontalExtent;
    private double verticalExtent;

    private Paint bitmapPaint;
    private Paint accentPaint;
    private Paint whitePaint;

    private float azimuth;
    private double viewingAngleHorizontal;
    private double viewingAngleVertical;
    /**
     * Equal min and max values switch distance scaling off and draw every icon at full size.
     */
    private float minDistance = Float.MAX_VALUE;
    private float maxDistance = Float.MIN_VALUE;
    private float pitch = 0;
    private float roll = 0;
    /**
     * Decoded once per instance during construction, after the View constructor has supplied the
     * context; drawn for aggregate markers and for icons whose resource id is -1.
     */
    private Bitmap defaultBitmap = BitmapFactory.decodeResource(getContext().getResources(),
            ResourceUtils.resolveResourceId(getContext(), R.attr.ic_augmented_aggregate));
    private HashMap<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>(1);

    /**
     * Konstruktor
     * 
     * @param context
     */
    public AugmentedOverlayView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Konstruktor
     * 
     * @param context
     * @param attrs
     */
    public AugmentedOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Konstruktor
     * 
     * @param context
     * @param attrs
     * @param style
     */
    public AugmentedOverlayView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        initPaints();
    }

    /**
     * Sprowadza azymut do normalnego zakresu wartości (0 - 360).
     * 
     * @param orientation
     * @return
     */
    public static float normalizeAngle(float orientation) {
        // Adds 360 only once: -30 becomes 330, while -400 stays negative and values of 360 or more
        // pass unchanged.
        return orientation < 0 ? orientation + 360 : orientation;
    }

    /**
     * Inicjalizacja danych paint
     */
    protected void initPaints() {
        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.accentPaint.setColor(ResourceUtils.resolveColor(getContext(), R.attr.item_big_text));

        this.whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.whitePaint.setColor(ResourceUtils.resolveColor(getContext(), R.attr.white));

        // Filtering and dithering smooth the icons, which are nearly always drawn scaled by
        // distance.
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setDither(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    /**
     * Ustawienie azymutu
     * 
     * @param azimuth
     */
    public void setAzimuth(float azimuth) {
        this.azimuth = azimuth;
    }

    /**
     * Ustawienie przechylenia
     * 
     * @param pitch
     */
    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    /**
     * Ustawienie przechylenia
     * 
     * @param roll
     */
    public void setRoll(float roll) {
        this.roll = roll;
    }

    /**
     * Ustawia kąty widzenia.
     * 
     * @param horizontalAngle
     * @param verticalAngle
     */
    public void setViewingAngles(double horizontalAngle, double verticalAngle) {
        this.viewingAngleHorizontal = horizontalAngle;
        this.viewingAngleVertical = verticalAngle;
    }

    /**
     * Oznaczenia wartości najmniejszego oraz największego dystansu.
     * 
     * @param minDistance
     * @param maxDistance
     */
    public void setMinMaxDistance(float minDistance, float maxDistance) {
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
    }

    /**
     * Ustawienie listy markerów
     * 
     * @param markers
     */
    public void setMarkers(List<MapMarker> markers) {
        // Keeps the caller's list itself; onDraw iterates it on every frame and writes bounds into
        // its markers.
        this.markers = markers;
    }

    /**
     * Ustawia zaznaczony marker.
     * 
     * @param selected
     */
    public void setSelectedMarker(MapMarker selected) {
        this.selectedMarker = selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureDimension(widthMeasureSpec),
                measureDimension(heightMeasureSpec));
    }

    /**
     * Obliczanie wymiarów fragmentu widoku.
     * 
     * @param measureSpec
     * @return
     */
    private int measureDimension(int measureSpec) {
        int result = 0;

        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int size;
        // Exact and at-most specs both take the full spec size; only an unspecified spec falls
        // back to 200 px.
        if (specMode == View.MeasureSpec.UNSPECIFIED) {
            size = 200;
        } else {
            size = specSize;
        }
        result = size;

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Extents depend on roll and the measured size, so they are recomputed every frame before
        // use.
        updateExtents();
        int vHeight = getMeasuredHeight();
        int vWidth = getMeasuredWidth();
        int centerX = vWidth / 2;
        int centerY = vHeight / 2;
        Point cursor = new Point(centerX, centerY);
        float rx = pitch;
        float ry = roll;
        // Counter-rotates by roll, cut to whole degrees, about the centre; mat captures this
        // rotated matrix so the icon rectangles can be mapped back to screen space below.
        canvas.rotate(-(int) ry, cursor.x, cursor.y);
        Matrix mat = canvas.getMatrix();
        // Pitch is taken as a fraction of half the vertical angle and shifts every marker's row by
        // that fraction of half horizontalExtent: pitch 10 with a 40 degree angle and extent 1920
        // gives 0.5 * 960 = 480 px above centre.
        double pitchRatio = rx / (viewingAngleVertical * SCALE_FACTOR);
        double pitchOffset = pitchRatio * (horizontalExtent * SCALE_FACTOR);
        double absoluteY = ((double) cursor.y) - pitchOffset;
        double hFOV = viewingAngleHorizontal * SCALE_FACTOR;
        for (MapMarker marker : markers) {
            float angle = marker.getRelativeAngle(azimuth);
            // Markers are kept up to 1.2 times the half angle, so icons near the edge can still be
            // drawn partly on screen: a 60 degree view keeps angles within ±36.
            if (!marker.isHidden() && Math.abs(angle) < hFOV * 1.2) {
                // relativePos runs -1..1 across the half angle and maps to half of verticalExtent
                // on each side of centre: angle 15 with hFOV 30 and extent 1080 gives centreX +
                // 270.
                double relativePos = angle / hFOV;
                double absolutePosX = ((double) cursor.x) + relativePos * (verticalExtent * SCALE_FACTOR);
                float factor = 0f;
                if (minDistance != maxDistance) {
                    factor = (marker.getDistance() - minDistance) / (maxDistance - minDistance);
                }
                // factor is 0 at minDistance and 1 at maxDistance, so scale = 1 - 0.5 * factor
                // shrinks from full size to half; a marker halfway between gets 0.75.
                double scale = 1f - factor + SCALE_FACTOR * factor;
                Bitmap bitmap;
                if (marker.isAggregate()) {
                    bitmap = defaultBitmap;
                } else {
                    bitmap = loadIconBitmap(marker.getCategory().getIconName().toLowerCase());
                }
                float w = (float) (((double) bitmap.getWidth()) * scale);
                float h = (float) (((double) bitmap.getHeight()) * scale);
                // Centres the scaled icon on (absolutePosX, absoluteY); x and y are its top-left
                // corner.
                float x = (float) (absolutePosX - w * 0.5);
                float y = (float) (absoluteY - h * 0.5);
                RectF location = new RectF(x, y, x + w, y + h);
                canvas.drawBitmap(bitmap, null, location, bitmapPaint);

                if (marker.isAggregate()) {
                    // The count badge is centred on the icon's top-right corner.
                    drawMarkerLabel(canvas, x + w, y, String.valueOf(marker.getLabelNumber()));
                }

                if (marker == selectedMarker) {
                    // Equilateral triangle of side POINTER_SIZE, height side * √3 / 2 (about 17.3
                    // px), with its apex on the icon's top centre and its base above it.
                    float eh = (float) (POINTER_SIZE * Math.sqrt(3) * 0.5);
                    Path path = new Path();
                    path.moveTo((float) absolutePosX, y);
                    path.lineTo((float) (absolutePosX - POINTER_SIZE * 0.5), y - eh);
                    path.lineTo((float) (absolutePosX + POINTER_SIZE * 0.5), y - eh);
                    path.lineTo((float) absolutePosX, y);
                    path.close();
                    canvas.drawPath(path, accentPaint);
                }

                // mapRect replaces location with the axis-aligned box of the rotated rectangle,
                // giving screen-space bounds; markers skipped by the filter keep their earlier
                // bounds.
                mat.mapRect(location);
                marker.setBounds(location);
            }
        }

        canvas.rotate(ry, centerX, centerY);
    }

    private void drawMarkerLabel(Canvas canvas, float placeX, float placeY, String label) {
        getResources();
        int size = 16;
        // The accent circle, 2 px smaller, leaves a white ring around the badge.
        canvas.drawCircle(placeX, placeY, size, whitePaint);
        canvas.drawCircle(placeX, placeY, size - 2, accentPaint);

        whitePaint.setTextSize(20);
        whitePaint.setFakeBoldText(true);
        Rect textBounds = new Rect();
        whitePaint.getTextBounds(label, 0, label.length(), textBounds);
        // Text is centred on the badge point using its measured bounds.
        canvas.drawText(label, placeX - textBounds.width() / 2, placeY + textBounds.height() / 2,
                whitePaint);
    }

    /**
     * Wczytanie pliku bitmapy reprezentującej ikonę
     * 
     * @param iconName
     * @return
     */
    @SuppressWarnings("deprecation")
    private Bitmap loadIconBitmap(String iconName) {
        Bitmap result = null;

        String fullName = ICON_NAME_PREFIX + iconName;
        int resourceId = ResourceStrings.getIdByName(fullName);
        // An id of -1 falls back to defaultBitmap without touching the cache.
        if (resourceId == -1) {
            result = defaultBitmap;
        } else {
            // Decoded bitmaps stay cached by resource id for the view's lifetime; a null decode is
            // not stored, so it is retried on the next call.
            if (!bitmapCache.containsKey(resourceId)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = true;
                options.inDensity = getContext().getResources().getDisplayMetrics().densityDpi;

                result = BitmapFactory.decodeResource(this.getContext().getResources(), resourceId,
                        options);
                if (result != null) {
                    bitmapCache.put(resourceId, result);
                }
            } else {
                result = bitmapCache.get(resourceId);
            }
        }

        return result;
    }

    /**
     * Wylicza rozmiary widoku w osiach obróconych o kąt przechylenia.
     */
    private void updateExtents() {
        // Roll is folded into 0..90, so 120 becomes 60 and -30 becomes 30, because the extents of
        // the rotated rectangle are the same for those angles.
        float roll = Math.abs(this.roll);
        if (roll > 90) {
            roll = 180 - roll;
        }

        int vHeight = getMeasuredHeight();
        int vWidth = getMeasuredWidth();

        double diagonal2 = vWidth * vWidth + vHeight * vHeight;
        double diagonal = Math.sqrt(diagonal2);
        // At roll 0 horizontalExtent works out to the height and verticalExtent to the width; at
        // roll 90 they swap. For a 1080x1920 view at roll 0 that gives 1920 and 1080.
        double hypotenuseAngle = Math.toDegrees(Math.atan(((double) vWidth) / vHeight));
        double angle1 = hypotenuseAngle - Math.abs(roll);
        double angle2 = hypotenuseAngle - Math.abs(90 - roll);
        this.horizontalExtent = diagonal * Math.cos(Math.toRadians(angle1));
        this.verticalExtent = diagonal * Math.cos(Math.toRadians(angle2));
    }

}
