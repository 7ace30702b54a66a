/*
 * Declares read access to a font: each glyph's width, presence and outline path by name, the width
 * list, a font table and a name, each able to throw IOException.
 */
package app.font;

import android.graphics.Path;

import fontdata.FontTable;

import java.io.IOException;
import java.util.List;

public interface FontProgram
{
    float getGlyphWidth(String glyphName) throws IOException;
    List<Number> getWidths() throws IOException;

    FontTable getTable() throws IOException;
    boolean hasGlyph(String s) throws IOException;
    Path getGlyphPath(String s) throws IOException;

    String getName() throws IOException;
}
