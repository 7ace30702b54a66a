package eu.pelravex.vas.category2;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.extras.BooleanExtra;
import eu.pelravex.vas.extras.ExtraValue;

/**
 * Stores and reads the flag telling whether the date was set by the user.
 */
public final class IsDateSetByUserManipulator {

    /**
     * create and both readers share this key.
     */
    private static final String KEY = "IsDateSetByUserManipulator.KEY";

    public static final ExtraValue<?> create(boolean isSet) {
        return new BooleanExtra(KEY, isSet);
    }

    /**
     * Both readers return false when the flag is absent.
     */
    public static final boolean readFromIntent(Intent i) {
        return BooleanExtra.getBooleanExtra(i, KEY, false);
    }

    public static final boolean readFromBundle(Bundle b) {
        return BooleanExtra.getBoolean(b, KEY, false);
    }
}
