/*
 * Builds an encoding from a font's own glyphs, either from a FontGlyphData glyph list or, via
 * fromMap, from a GlyphTable code-to-name map. Both paths go through addMapping, so when one name
 * has several codes, the first code iterated keeps the reverse entry.
 */
package app.font.encoding;

import app.document.encoding.PdfObject;
import font.data.FontGlyphData;
import font.data.GlyphEntry;
import font.glyphs.GlyphTable;

import java.util.Iterator;
import java.util.Map;

public class BuiltInType1Encoding extends AbstractFontEncoding {
    public BuiltInType1Encoding() {
    }

    public BuiltInType1Encoding(FontGlyphData fontGlyphData) {
        Iterator<GlyphEntry> it = fontGlyphData.getGlyphs().iterator();
        while (it.hasNext()) {
            GlyphEntry next = it.next();
            addMapping(next.getCode(), next.getName());
        }
    }

    @Override
    public String getEncodingName() {
        return "built-in (Type 1)";
    }

    @Override
    public PdfObject getPdfObject() {
        // Returns null, so this encoding yields no PDF object.
        return null;
    }

    public static BuiltInType1Encoding fromMap(GlyphTable glyphTable) {
        Map<Integer, String> codeToName = glyphTable.getCodeToName();
        BuiltInType1Encoding builtInType1Encoding = new BuiltInType1Encoding();
        for (Map.Entry<Integer, String> entry : codeToName.entrySet()) {
            builtInType1Encoding.addMapping(entry.getKey().intValue(), entry.getValue());
        }
        return builtInType1Encoding;
    }
}
