/*
 * Keeps one process-wide Quirks collection built from QuirkFactory's list and serves lookups by
 * quirk type.
 */
package camera.quirks;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

public class QuirkRegistry {
    /**
     * Built once when the class initialises, so the device checks run once per process.
     */
    private static final Quirks registry = new Quirks(QuirkFactory.createQuirks());

    @NonNull
    public static <T extends Quirk> T getQuirk(@NonNull Class<T> quirkType) {
        return registry.get(quirkType);
    }

    @NonNull
    public static Quirks getRegistry() {
        return registry;
    }

}
