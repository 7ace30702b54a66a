/*
 * Flags a single brand and model pair, matched case-insensitively, as needing this quirk.
 */
package camera.quirks;

import android.os.Build;
import android.util.Pair;

import androidx.camera.core.impl.Quirk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class BrandModelQuirk implements Quirk {

    // device pairs are (brand, model)
    private static final Set<Pair<String, String>> quirkDevices =
            new HashSet<>(Collections.singletonList(Pair.create("SAMSUNG", "SM-G981U1")));

    static boolean isSm981Device() {
        // Both build fields are upper-cased with Locale.US so the compare does not change with the
        // device locale. For example, brand "samsung" becomes "SAMSUNG".
        String brand = Build.BRAND.toUpperCase(Locale.US);
        String model = Build.MODEL.toUpperCase(Locale.US);
        // A Pair matches when both its brand and model are equal to a listed entry.
        return quirkDevices.contains(Pair.create(brand, model));
    }

    public int getAttemptCount() {
        return 1;
    }
}
