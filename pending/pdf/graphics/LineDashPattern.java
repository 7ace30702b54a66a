package pdf.graphics;

import app.document.encoding.a_2;
import app.document.encoding.b_2;
import app.document.encoding.h_2;

import rV.c_2;

import java.util.Arrays;

/**
 * A line dash pattern.
 *
 */
public final class LineDashPattern implements c_2 {

    /**
     * Read from the wrapper once, when the object is built, and reused by f() and toString().
     */
    private final float[] dashArray;
    private final int phase;

    /**
     * Creates a dash pattern from a dash array and a phase.
     *
     * @param dash the dash array
     * @param phase the dash phase
     */
    public LineDashPattern(a_2 dash, int phase) {
        dashArray = dash.Q();
        this.phase = phase;
    }

    /**
     * The order matters: the dash values go in first and the phase second, matching the PDF line
     * dash pattern layout [dashArray dashPhase].
     */
    @Override
    public b_2 f() {

        a_2 dashArrayLineDash = new a_2();
        a_2 dashLineDash = new a_2();
        dashLineDash.N(dashArray);
        dashArrayLineDash.j(dashLineDash);
        dashArrayLineDash.j(h_2.o(phase));
        return dashArrayLineDash;
    }

    @Override
    public String toString() {
        return "PDLineDashPattern{" + "array=" + Arrays.toString(dashArray) + ", phase=" + phase + '}';
    }
}
