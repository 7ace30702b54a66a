/*
 * Holds one Quirks, built from QuirkFactory.createQuirks when the class is first initialized. get,
 * getRegistry and getAll all read that same instance, so the Build checks don't rerun.
 */
package app.quirks;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.List;

public class QuirkRegistry {
    private static final Quirks quirks = new Quirks(
            QuirkFactory.createQuirks());

    public static <T extends Quirk> T get(final Class<T> quirkClass) {
        return quirks.get(quirkClass);
    }

    public static Quirks getRegistry(){
        return quirks;
    }

    public static <T extends Quirk> List<T> getAll(
            final Class<T> quirkClass) {
        return quirks.getAll(quirkClass);
    }
}
