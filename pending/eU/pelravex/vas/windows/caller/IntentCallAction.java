/*
 * Replays a stored intent. Invoked with a WindowHolder, it passes the intent to that holder's
 * activity caller with request code 65535. Only the intent is parceled.
 */
package eu.pelravex.vas.windows.caller;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.actions.ParcelableParametrizedAction;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.navigation.WindowHolder;

public class IntentCallAction implements ParcelableParametrizedAction {

    public static final Parcelable.Creator<IntentCallAction> CREATOR = new ClassParcelableCreator<IntentCallAction>(IntentCallAction.class);
    private Intent intent;

    public IntentCallAction(Intent intent){
        this.intent = intent;
    }

    /**
     * Reads back the single intent that writeToParcel writes.
     */
    public IntentCallAction(Parcel parcel){
        intent = parcel.readParcelable(Intent.class.getClassLoader());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void invoke(Object object) {
        // Any argument that is not a WindowHolder throws ClassCastException here.
        execute((WindowHolder)object);
    }

    public void execute(WindowHolder param){
        // The same intent object is passed on every invocation, so changes a caller makes to it
        // stay with this action.
        param.getActivityCaller().call(intent, 65535);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(intent, 0);
    }
}
