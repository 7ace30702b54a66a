/*
 * Response whose result is read as a ButtonType2 from the value of the first query status.
 */
package eu.pelravex.vas.sendresponse;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.QueryResponse;
import eu.pelravex.vas.entity.QueryResult;
import eu.pelravex.vas.matchers.ResultHolder;
import eu.pelravex.vas.reload.ButtonType2;

public class SendResponseResult extends QueryResponse
        implements ResultHolder<ButtonType2> {

    public static final Parcelable.Creator<SendResponseResult> CREATOR = new ParcelCreator<>(SendResponseResult.class);

    public SendResponseResult() {
    }

    public SendResponseResult(Parcel in) {
        super(in);
    }

    @Override
    public ButtonType2 getResult() {
        // The first status must be a QueryResult whose value is a String naming a ButtonType2
        // constant; Enum.valueOf throws IllegalArgumentException for any other name and
        // NullPointerException for null.
        return ButtonType2.valueOf((String) ((QueryResult) getQueryStatusList().get(0)).getValue());
    }

}
