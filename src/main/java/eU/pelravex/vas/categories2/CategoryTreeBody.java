/*
 * Request body for the category tree query. The public constructor passes the params and the
 * CATEGORIES_TREE screen type to createAndRegisterHandle. The Parcel constructor and CREATOR
 * restore the body through QueryRequest.
 */
package eu.pelravex.vas.categories2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class CategoryTreeBody extends QueryRequest {

    protected CategoryTreeBody(Parcel in) {
        super(in);
    }

    public CategoryTreeBody(CategoryTreeParams parameters) {
        super(createAndRegisterHandle(parameters, ScreenType2.CATEGORIES_TREE));
    }

    public static final Parcelable.Creator<CategoryTreeBody> CREATOR = new ParcelCreator<>(CategoryTreeBody.class);
}
