/*
 * Keeps a two-way mapping between glyph codes and names, which subclasses fill through addGlyph.
 * Lookups by code fall back to ".notdef" for unknown codes.
 */
package font.glyphs;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class GlyphTable {
   protected Map<String, Integer> codesByName = new HashMap<>(250);
   protected Map<Integer, String> glyphNamesByCode = new HashMap<>(250);

   protected void addGlyph(int code, String name) {
      // A repeated code or name overwrites the earlier entry only in that map, so the two maps can
      // disagree.
      this.glyphNamesByCode.put(code, name);
      this.codesByName.put(name, code);
   }

   public String getGlyphName(int code) {
      String value = this.glyphNamesByCode.get(code);
      String s;
      if (value != null) {
         s = value;
      } else {
         s = ".notdef";
      }
      return s;
   }

   public Map<Integer, String> getCodeToName() {
      return Collections.unmodifiableMap(this.glyphNamesByCode);
   }
}
