/*
 * Finds an activity by class. Matching succeeds for the first holder whose activity is an instance
 * of the given class, subclasses included. The class is parceled as a Serializable after the base
 * fields.
 */
package eu.pelravex.vas.windows.caller;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.actions.ParcelableParametrizedAction;

import eu.pelravex.vas.navigation.ActivityHolder;
import com.dorrebex.android.parcel.ClassParcelableCreator;

public class FindActivityAction<P extends ActivityHolder> extends BaseFindActivityAction<P> {

    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<FindActivityAction> CREATOR = new ClassParcelableCreator<FindActivityAction>(FindActivityAction.class);
    private final Class<?> activityClass;

    public FindActivityAction(String actionTag, ParcelableParametrizedAction<? super P> action, Class<?> activityClass) {
        super(actionTag, action);
        this.activityClass = activityClass;
    }

    protected FindActivityAction(Parcel in) {
        super(in);
        // Must come after super(in), because writeToParcel puts the base fields ahead of the
        // class.
        activityClass = (Class<?>) in.readSerializable();
    }

    @Override
    protected boolean matches(P activity) {
        // isInstance returns false for a null activity, so such a holder counts as no match and
        // its activity is finished.
        return activityClass.isInstance(activity.getActivity());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(activityClass);
    }
}
