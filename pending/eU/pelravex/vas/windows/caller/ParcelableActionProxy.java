/*
 * Hands a parcelable dynamic action to the executor of the object it is invoked with, rather than
 * running the action itself. The argument must be an ActionExecutorHolder, and only the wrapped
 * action is parceled.
 */
package eu.pelravex.vas.windows.caller;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.actions.ParcelableDynamicAction;
import eu.pelravex.vas.actions.ParcelableParametrizedAction;

import unnamed.ActionExecutorHolder;
import com.dorrebex.android.parcel.ClassParcelableCreator;

public class ParcelableActionProxy implements ParcelableParametrizedAction {

    public static final Parcelable.Creator<ParcelableActionProxy> CREATOR = new ClassParcelableCreator<ParcelableActionProxy>(ParcelableActionProxy.class);
    private ParcelableDynamicAction action;

    public ParcelableActionProxy(ParcelableDynamicAction action) {
        this.action = action;
    }

    /**
     * Reads with the ParcelableDynamicAction class loader the one value writeToParcel writes.
     */
    protected ParcelableActionProxy(Parcel in) {
        action = in.readParcelable(ParcelableDynamicAction.class.getClassLoader());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void invoke(Object param) {
        // Any argument that is not an ActionExecutorHolder throws ClassCastException here.
        execute((ActionExecutorHolder) param);
    }

    public void execute(ActionExecutorHolder param) {
        // The same stored action instance is passed to the executor on each invocation.
        param.getActionExecutor().invoke(action);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(action, 0);
    }
}
