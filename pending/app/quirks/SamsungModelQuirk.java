package app.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

/**
 * Quirk for a fixed list of Samsung models.
 */
public class SamsungModelQuirk implements Quirk {

    /**
     * Affected models. They are upper case because the check upper-cases Build.MODEL.
     */
    private static final List<String> affectedModels = Arrays.asList(
            "SM-N9208",
            "SM-G920V");

    static boolean isAffected() {
        // The model is upper-cased before the lookup, so "sm-g920v" matches while a model with
        // extra characters does not.
        return affectedModels.contains(Build.MODEL.toUpperCase());
    }
}
