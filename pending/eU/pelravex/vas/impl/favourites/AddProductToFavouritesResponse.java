/*
 * Response to the add-to-favourites call: it compares the status code from SingleQueryResponse
 * with the values 2, 3 and 4, and carries the AddProductToFavouritesParams set on it so callers
 * can read them back. The params are parcelled after the superclass data.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.SingleQueryResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import app.filters.ParamsHolder;
import unnamed.ResultStatus;

public class AddProductToFavouritesResponse extends SingleQueryResponse implements ResultStatus, ParamsHolder {
    private static final int STATUS_CODE_2 = 2;
    private static final int STATUS_CODE_3 = 3;
    private static final int STATUS_CODE_4 = 4;
    private AddProductToFavouritesParams params;

    public AddProductToFavouritesResponse(Parcel in) {
        super(in);
        // Read after super(in) to match writeToParcel; if params was null when written,
        // readParcelable returns null here.
        params = in.readParcelable(AddProductToFavouritesParams.class.getClassLoader());
    }

    /**
     * params stays null until setParams is called.
     */
    public AddProductToFavouritesResponse() {
    }

    @Override
    public boolean isStatusCode2() {
        return getStatusCode() == STATUS_CODE_2;
    }

    @Override
    public boolean isStatusCode3() {
        return getStatusCode() == STATUS_CODE_3;
    }

    @Override
    public boolean isStatusCode4() {
        return getStatusCode() == STATUS_CODE_4;
    }

    @Override
    public AddProductToFavouritesParams getParams() {
        return params;
    }

    @Override
    public void setParams(Object params) {
        // Cast on assignment, so an object of any other type throws ClassCastException.
        this.params = (AddProductToFavouritesParams) params;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(params, flags);
    }

    public static final Creator<AddProductToFavouritesResponse> CREATOR = new ClassParcelableCreator<>(AddProductToFavouritesResponse.class);

}
