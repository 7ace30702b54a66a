package app.pdf.resources;

import java.io.IOException;

import app.document.encoding.IndirectReference;
import app.pdf.colorspace.ColorSpace;

import com.tom_roush.pdfbox.pdmodel.font.PDFont;

/**
 * A store for pdf resources that are expensive to load, keyed by their indirect reference.
 *
 */
public interface ResourceStore
{
    /**
     * Returns a font which was read from the given indirect object.
     *
     * @param ref indirect reference
     * @throws IOException if there is an error reading the reference
     */
    PDFont readFont(IndirectReference ref) throws IOException;

    /**
     * Puts a font which was read from a document (or another source). The reference can
     * be used for later retrieval
     *
     * @param ref indirect reference
     * @param font font
     * @throws IOException if there is an error caching the reference
     */
    void writeFont(IndirectReference ref, PDFont font) throws IOException;

    /**
     * Returns a colorspace which was read from the given indirect object.
     *
     * @param ref indirect reference
     * @throws IOException if there is an error reading the reference
     */
    ColorSpace readColorSpace(IndirectReference ref) throws IOException;

    /**
     * Puts a colorspace which was read from a document (or another source). The reference can
     * be used for later retrieval
     *
     * @param ref indirect reference
     * @param colorSpace color space
     * @throws IOException if there is an error caching the reference
     */
    void writeColorSpace(IndirectReference ref, ColorSpace colorSpace) throws IOException;
}
