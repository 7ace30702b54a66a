/*
 * Request body for a SEND_RESPONSE action that carries a code and a parameter map.
 */
package eu.pelravex.vas.sendresponse;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

import java.util.Map;

/**
 * Can send any operation using given code and parameters.
 */
@Json
public class SendResponseBody extends QueryRequest {
    public static final Parcelable.Creator<SendResponseBody> CREATOR = new ParcelCreator<>(SendResponseBody.class);

    public SendResponseBody(Parcel in) {
        super(in);
    }

    public SendResponseBody(String code, Map<String, Object> parameters) {
        // The values are stored under the keys "Code" and "Parameters" of the NamedItem.
        super(new NamedItem(ActionType.SEND_RESPONSE).putValue("Code", code).putValue("Parameters", parameters));
    }

}
