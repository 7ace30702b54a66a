/*
 * Flags devices whose upper-cased Build.MODEL is in a fixed set, regardless of brand.
 */
package camera.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class DeviceModelQuirk implements Quirk {
    private static final Set<String> affectedModels =
            new HashSet<>(Arrays.asList("SM-A520W", "MOTOG3"));

    static boolean isAffectedModel() {
        // Only the model string is checked, so two brands sharing a model name would both match.
        String device = Build.MODEL.toUpperCase(Locale.US);
        return affectedModels.contains(device);
    }

}
