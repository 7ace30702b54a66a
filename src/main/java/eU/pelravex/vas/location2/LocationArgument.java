/*
 * Parcelable intent extra that holds a LocationBase under one fixed key, with static readers that
 * fetch it back from an Intent or a Bundle.
 */
package eu.pelravex.vas.location2;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.extras.ParcelableExtra;
import eu.pelravex.vas.location3.LocationBase;

public class LocationArgument extends ParcelableExtra<LocationBase> {
    public LocationArgument(LocationBase location) {
        super(location, "LocationArgumentManipulator.LOCATION");
    }

    /**
     * Both readers use the constructor's key, so writer and readers stay matched, and both cast
     * the found value to LocationBase.
     */
    public static LocationBase getFromIntent(Intent intent) {
        return (LocationBase) ParcelableExtra.getParcelableExtra(intent, "LocationArgumentManipulator.LOCATION");
    }

    public static LocationBase getFromBundle(Bundle bundle) {
        return (LocationBase) ParcelableExtra.getParcelable(bundle, "LocationArgumentManipulator.LOCATION");
    }
}
