/*
 * Builds the list of active camera quirks. Each candidate's static check runs in turn and an
 * instance is added when it returns true. AlwaysEnabledQuirk is added on every device. The list
 * order follows the order of the checks, and an empty match set still yields AlwaysEnabledQuirk.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

public class QuirkFactory {

    static List<Quirk> createQuirks() {
        // A new list is made on each call. QuirkRegistry calls this once while it initialises.
        List<Quirk> result = new ArrayList<>();
        if (DeviceQuirk.isApplicable()) {
            result.add(new DeviceQuirk());
        }
        if (AlwaysEnabledQuirk.isAlwaysApplicable()) {
            result.add(new AlwaysEnabledQuirk());
        }
        if (BrandModelQuirk.isSm981Device()) {
            result.add(new BrandModelQuirk());
        }
        if (DeviceModelQuirk.isAffectedModel()) {
            result.add(new DeviceModelQuirk());
        }
        if (ModelQuirk.isApplicable()) {
            result.add(new ModelQuirk());
        }
        if (SamsungJpegFixer.isApplicable()) {
            result.add(new SamsungJpegFixer());
        }
        return result;
    }

}
