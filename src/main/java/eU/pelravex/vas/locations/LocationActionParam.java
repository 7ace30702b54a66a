/*
 * Contract for parcelable location action parameters exposing an active flag and a cached flag.
 */
package eu.pelravex.vas.locations;

import android.os.Parcelable;

import unnamed.ActiveFlagParam;

public interface LocationActionParam extends Parcelable, ActiveFlagParam
{
    boolean getCached();
}
