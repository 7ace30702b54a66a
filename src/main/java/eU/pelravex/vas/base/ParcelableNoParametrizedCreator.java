/*
 * A factory that can itself be written to a Parcel and rebuilt later.
 */
package eu.pelravex.vas.base;

import android.os.Parcelable;

import eu.pelravex.vas.functional.Factory;

public interface ParcelableNoParametrizedCreator<Created> extends Parcelable, Factory<Created> {

}
