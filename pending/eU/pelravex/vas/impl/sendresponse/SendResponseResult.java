/*
 * Response to a send-response call. Its outcome is read as a SendResponseStatus constant from the
 * first query status, and getResultValue exposes that same constant.
 */
package eu.pelravex.vas.impl.sendresponse;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.QueryStatus;
import eu.pelravex.vas.impl.model.Response;
import eu.pelravex.vas.sendresponse.SendResponseStatus;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ResultValueProvider;

public class SendResponseResult extends Response implements ResultValueProvider {
    public static final Parcelable.Creator<SendResponseResult> CREATOR = new ClassParcelableCreator(SendResponseResult.class);

    public SendResponseResult() {
    }

    public SendResponseResult(Parcel in) {
        super(in);
    }

    // The status value of the first query status names the resulting constant.
    public SendResponseStatus getAction() {
        // Throws if the status list is empty, if the value is not a String, if it is null, or if
        // no constant has exactly that name, because valueOf matches case-sensitively.
        return SendResponseStatus.valueOf((String)((QueryStatus)this.getQueryStatusList().get(0)).getValue());
    }

    @Override
    public Object getResultValue() {
        return this.getAction();
    }
}
