/*
 * Turns a set of ThreatReason values and an optional ThreatInstaller into a list of enum constant
 * names with duplicates removed.
 */
package app.protection;

import com.braladex.android.antimalware.ThreatInstaller;
import com.braladex.android.antimalware.ThreatReason;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class ThreatNameFormatter {
    public static List formatThreatNames(Set set, ThreatInstaller threatInstaller) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(set, 10));
        Iterator it = set.iterator();
        while (it.hasNext()) {
            arrayList.add(((ThreatReason) it.next()).name());
        }
        // When the installer is null, plus appends a null element, so the result ends with null.
        // distinct keeps first occurrences, so reasons A and B with an installer also named A give
        // [A, B].
        return CollectionsKt.distinct(CollectionsKt.plus(arrayList, threatInstaller != null ? threatInstaller.name() : null));
    }
}
