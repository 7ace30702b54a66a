/*
 * Declares one operation returning a GlyphTable; it may throw IOException.
 */
package app.font;

import font.glyphs.GlyphTable;

import java.io.IOException;

public interface EncodingSource
{
    GlyphTable getEncoding() throws IOException;
}
