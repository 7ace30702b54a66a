/*
 * Draws a fixed-size circular radar: a wedge for the horizontal viewing angle, a ring, one square
 * per marker placed by distance and by bearing relative to the azimuth, and a north letter. Roll
 * turns the wedge and the markers. The selected marker is drawn a second time, on top, in the
 * outline colour. Setters only store values, which onDraw reads on the next draw.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

import pl.britero.libs.R;

import unnamed.MapMarker;
import unnamed.ResourceUtils;

/**
 * Klasa obsługująca graficznie moduł radar w interfejsie Augmented Reality.
 * 
 */
public class RadarView extends View {
    private List<MapMarker> markers = new LinkedList<MapMarker>();
    private float azimuth;
    private float roll;
    private double horizontalViewingAngle;
    private float maxDistance;
    private Paint whitePaint;
    private Paint fillPaint;
    private Paint textPaint;
    private Paint outlinePaint;
    private MapMarker selectedMarker;

    /**
     * The ring has radius CENTER_OFFSET, while markers at maxDistance land RADIUS px from centre,
     * leaving a 10 px margin inside it.
     */
    private static final int RADIUS = 50;
    private static final int CENTER_OFFSET = 60;
    private static final int MARKER_HALF_SIZE = 2;
    private static final int STROKE_WIDTH = 2;

    /**
     * Konstruktor
     * 
     * @param context
     */
    public RadarView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Konstruktor
     * 
     * @param context
     * @param attrs
     */
    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Konstruktor
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public RadarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Pobranie wartości azimuth dla kompasu.
     * 
     * @return Wartość azimuth.
     */
    public float getAzimuth() {
        return azimuth;
    }

    /**
     * Ustawia wartość azimuth dla kompasu.
     * 
     * @param azimuth
     */
    public void setAzimuth(float azimuth) {
        this.azimuth = azimuth;
    }

    /**
     * Pobiera wartość roll dla kompasu.
     * 
     * @return
     */
    public float getRoll() {
        return roll;
    }

    /**
     * Ustawia wartość roll dla kompasu.
     * 
     * @param roll
     */
    public void setRoll(float roll) {
        this.roll = roll;
    }

    /**
     * Ustaw lub zaktualizuj listę markerów.
     * 
     * @param markers
     */
    public void setMarkers(List<MapMarker> markers) {
        this.markers = markers;
    }

    /**
     * Ustawia maksymalny dystans. Używane do skalowania markerów do wielkości
     * mapy radarowej.
     * 
     * @param maxDistance
     */
    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    /**
     * Ustaw wartość widoku horyzontalnego.
     * 
     * @param horizontalViewingAngle
     */
    public void setHorizontalViewingAngle(double horizontalViewingAngle) {
        this.horizontalViewingAngle = horizontalViewingAngle;
    }

    /**
     * Ustaw zaznaczony marker.
     * 
     * @param selectedMarker
     */
    public void setSelectedMarker(MapMarker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    /**
     * Inicjalizacja theme paints
     */
    private void initPaints() {
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        outlinePaint.setColor(ResourceUtils.resolveColor(getContext(), R.attr.item_big_text));
        outlinePaint.setStrokeWidth(STROKE_WIDTH);
        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(ResourceUtils.resolveColor(getContext(), R.attr.white));
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ResourceUtils.resolveColor(getContext(), R.attr.big_rect_content));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ResourceUtils.resolveColor(getContext(), R.attr.dark_grey));
        textPaint.setTextSize(20);
        textPaint.setFakeBoldText(true);
    }

    /**
     * The measure spec is ignored: the view is always 2 * (60 + 2) = 124 px square, the ring plus
     * its stroke on both sides.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wymiar widoku.
        setMeasuredDimension(2 * (CENTER_OFFSET + STROKE_WIDTH), 2 * (CENTER_OFFSET
                + STROKE_WIDTH));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre is (62, 62); rect spans 2..122, a circle of radius 60 inset by the stroke
        // width.
        int xPoint = CENTER_OFFSET + STROKE_WIDTH;
        int yPoint = CENTER_OFFSET + STROKE_WIDTH;

        RectF rect = new RectF(STROKE_WIDTH, STROKE_WIDTH, 2 * CENTER_OFFSET + STROKE_WIDTH,
                2 * CENTER_OFFSET + STROKE_WIDTH);
        // Android arc angles run clockwise from 3 o'clock, so 270 points straight up: a 60 degree
        // view at roll 0 starts at 240 and sweeps to 300, centred on the top.
        float startAngle = (float) (270 - (horizontalViewingAngle / 2)) - roll;

        // Rysuj tło radaru ograniczające poziomy kąt widzenia.
        canvas.drawArc(rect, startAngle, (float) horizontalViewingAngle, true, fillPaint);

        // Rysuj kontur radaru.
        outlinePaint.setStyle(Paint.Style.STROKE);
        // outlinePaint is set back to STROKE just above because drawing the selected marker leaves
        // it in FILL.
        canvas.drawArc(rect, 0, 360, false, outlinePaint);

        // Rysuj markery jako kwadraty.
        canvas.rotate(-roll, rect.centerX(), rect.centerY());

        // The canvas stays rotated by -roll for the markers and for everything drawn after them.
        for (MapMarker marker : this.markers) {

            // Scaling maps maxDistance to RADIUS: with maxDistance 1000, a marker 500 away sits 25
            // px from centre.
            float scale = RADIUS / maxDistance;
            float scaledDistance = marker.getDistance() * scale;

            float markerAngle = marker.getBearing();
            // With theta = bearing - azimuth + 90, the offset is (x, y) = -d * (cos theta, sin
            // theta): a bearing equal to the azimuth gives (0, -d), straight up, and azimuth + 90
            // gives (d, 0), to the right.
            float xPos = (float) (-scaledDistance * Math
                    .cos(Math.toRadians(markerAngle - azimuth + 90)));
            float yPos = (float) (Math.sin(Math.toRadians(markerAngle - azimuth + 90)) * -scaledDistance);
            Paint paint;
            // The selected marker uses outlinePaint switched to FILL; all others use textPaint.
            if (marker == selectedMarker) {
                paint = outlinePaint;
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint = textPaint;
            }

            canvas.drawRect(xPoint + xPos - MARKER_HALF_SIZE, yPoint + yPos - MARKER_HALF_SIZE,
                    xPoint + xPos + MARKER_HALF_SIZE, yPoint + yPos + MARKER_HALF_SIZE, paint);
        }

        // Rysuj zaznaczony marker kiedy jest wybrany.

        if (selectedMarker != null) {
            // Repeats the selected marker's square after the loop so no later marker covers it; it
            // is drawn even when it is not in the list.
            float scale = RADIUS / maxDistance;
            float scaledDistance = selectedMarker.getDistance() * scale;

            float markerAngle = selectedMarker.getBearing();
            float xPos = (float) (-scaledDistance * Math
                    .cos(Math.toRadians(markerAngle - azimuth + 90)));
            float yPos = (float) (Math.sin(Math.toRadians(markerAngle - azimuth + 90)) * -scaledDistance);

            Paint paint;
            paint = textPaint;
            outlinePaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(xPoint + xPos - MARKER_HALF_SIZE, yPoint + yPos - MARKER_HALF_SIZE,
                    xPoint + xPos + MARKER_HALF_SIZE, yPoint + yPos + MARKER_HALF_SIZE, outlinePaint);
        }

        // Rysuj wskaźnik "N" północy.
        canvas.save();
        // save and restore scope only this turn, and the earlier -roll rotation still applies, so
        // the N is turned by -(roll + azimuth); facing east (azimuth 90) at roll 0 puts N on the
        // left.
        canvas.rotate(-azimuth, rect.centerX(), rect.centerY());

        Rect compassBounds = new Rect();
        textPaint.getTextBounds("N", 0, 1, compassBounds);
        // Places the N near the top of the ring, just inside the stroke.
        canvas.drawText("N", CENTER_OFFSET - compassBounds.width() / 2, compassBounds.height()
                + STROKE_WIDTH, textPaint);
        canvas.restore();
    }
}
