/*
 * Countries-list query carrying a search prefix under the "Prefix" parameter; parcel restore is
 * left to the parent classes.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

@Json
public class CountryPrefixQuery extends QueryRequest {

    public static final Parcelable.Creator<CountryPrefixQuery> CREATOR = new ParcelCreator<CountryPrefixQuery>(
            CountryPrefixQuery.class);

    protected CountryPrefixQuery(Parcel source) {
        super(source);
    }

    public CountryPrefixQuery(String prefix) {
        super(createPrefixQuery(prefix));
    }

    /**
     * The PageQuery has no page, so its source stays empty until one is set.
     */
    public static QueryBase createPrefixQuery(String prefix) {
        return new PageQuery(ScreenType2.CountriesList).putValue("Prefix", prefix);
    }
}
