/*
 * Marks a quirk that QuirkFactory adds on every device.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public class AlwaysEnabledQuirk implements Quirk{
    static boolean isAlwaysApplicable(){
        return true;
    }
}
