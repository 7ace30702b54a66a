/*
 * Read and write access to a LocationBase. LocationButtonHelper reads it through getLocation2 to
 * show a location that is already selected.
 */
package eu.pelravex.vas.location2;

import com.dorrebex.android.base.interfaces.ValueAccessor;

import eu.pelravex.vas.location3.HasLocation;
import eu.pelravex.vas.location3.LocationBase;

public interface LocationHolder extends ValueAccessor<LocationBase>, HasLocation {

    void setLocation(LocationBase location);

    LocationBase getLocation2();

}
