/*
 * Parses a colon-separated record of a tag and three numbers into a TaggedTiming. For example,
 * a:1:2:x gives (a, 1, 2, 0).
 */
package app.protection;

import kotlin.text.StringsKt;

import java.util.List;

public abstract class RecordParser {
    public static TaggedTiming parse(final String string) {
        final List parts = StringsKt.split(string, new char[] { ':' }, false, 0);

        try {
            String s = (String)parts.get(0);
            Long t = StringsKt.toLongOrNull((String)parts.get(1));
            // A field that does not parse as a long becomes 0. With fewer than four parts, get()
            // throws and the catch keeps only the tag, so a:5 gives TaggedTiming(a). Parts beyond
            // the fourth are ignored.
            long longValue = t != null ? (long)t : 0L;
            t = StringsKt.toLongOrNull((String)parts.get(2));
            long longValue2 = t != null ? (long)t : 0L;
            t = StringsKt.toLongOrNull((String)parts.get(3));

            return new TaggedTiming(s, longValue, longValue2, (t != null) ? t.longValue() : 0L);
        } catch (Exception ignore) {
            TaggedTiming.getDefault().getClass();
            return new TaggedTiming((String)parts.get(0));
        }
    }
}
