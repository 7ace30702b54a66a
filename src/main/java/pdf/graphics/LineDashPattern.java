package pdf.graphics;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSInteger;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

import java.util.Arrays;

/**
 * A line dash pattern.
 *
 */
public final class LineDashPattern implements COSObjectable {

    /**
     * Read from the wrapper once, when the object is built, and reused by getCOSObject() and toString().
     */
    private final float[] dashArray;
    private final int phase;

    /**
     * Creates a dash pattern from a dash array and a phase.
     *
     * @param dash the dash array
     * @param phase the dash phase
     */
    public LineDashPattern(COSArray dash, int phase) {
        dashArray = dash.toFloatArray();
        this.phase = phase;
    }

    /**
     * The order matters: the dash values go in first and the phase second, matching the PDF line
     * dash pattern layout [dashArray dashPhase].
     */
    @Override
    public COSBase getCOSObject() {

        COSArray dashArrayLineDash = new COSArray();
        COSArray dashLineDash = new COSArray();
        dashLineDash.setFloatArray(dashArray);
        dashArrayLineDash.add(dashLineDash);
        dashArrayLineDash.add(COSInteger.get(phase));
        return dashArrayLineDash;
    }

    @Override
    public String toString() {
        return "PDLineDashPattern{" + "array=" + Arrays.toString(dashArray) + ", phase=" + phase + '}';
    }
}
