/*
 * Offers small helpers for Uri values: a PDF check by file suffix and a mailto-style parser for
 * address, subject and body.
 */
package eu.pelravex.vas.payment2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import app.common.kotlin.PairFactory;

public final class UriUtils {
    public static final boolean isPdf(Uri uri) {
        // Case-sensitive suffix check on the whole Uri string: "doc.pdf" matches, "doc.PDF" does
        // not.
        return StringsKt.endsWith(uri.toString(), ".pdf", false);
    }

    /**
     * The address is the scheme-specific part, and a null uri gives null. Parameters are taken
     * from everything after the first "?" and split on "&". For a null uri the text "null" has no
     * "?", so subject and body come back null.
     */
    public static final EmailUriData parseMailUri(Uri uri) {
        String address = uri == null ? null : uri.getSchemeSpecificPart();
        Iterable parts = StringsKt.split(StringsKt.substringAfter(String.valueOf(uri), "?", ""), new String[]{"&"}, false, 0);
        Collection pairs = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            List keyValue = StringsKt.split(part, new String[]{"="}, false, 0);
            // Parameters without exactly one "=" are skipped
            Pair pair = keyValue.size() == 2 ? PairFactory.create(keyValue.get(0), keyValue.get(1)) : null;
            if(pair != null) {
                pairs.add(pair);
            }
        }

        // When a key repeats, toMap keeps the later value.
        Map params = MapsKt.toMap(pairs);
        String subject = (String) params.get("subject");
        String body = (String) params.get("body");
        return new EmailUriData(address, subject, body);
    }
}
