/*
 * Caps the length of each string in a list and returns a new list with the same size and order.
 */
package app.protection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class PermissionListSanitizer {
    public static final ArrayList sanitize(List list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Strings that pass this check are cut to at most 36 characters. Any other string is
            // cut only when longer than 255, so a 300-character entry keeps its first 255.
            if (StringsKt.T(str, "com.sec.spp.permission.TOKEN_", false, 2, null)) {
                // Math.min keeps the end index in range for strings shorter than 36.
                str = str.substring(0, Math.min(str.length(), 36));
            } else if (str.length() > 255) {
                str = str.substring(0, 255);
            }
            arrayList.add(str);
        }
        return arrayList;
    }
}
