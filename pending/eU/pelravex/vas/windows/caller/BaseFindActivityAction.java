/*
 * Walks an action back through a chain of activities. perform asks the subclass's matches about
 * the given holder and, on a match, runs the wrapped action on it. Otherwise it sets a result
 * intent that carries this same object, plus the tag when one is set, and finishes that activity.
 * Because the action travels inside an intent, the tag and the wrapped action are written and read
 * in a fixed order.
 */
package eu.pelravex.vas.windows.caller;

import android.content.Intent;
import android.os.Parcel;

import eu.pelravex.vas.actions.ParcelableParametrizedAction;

import eu.pelravex.vas.navigation.ActivityHolder;
import unnamed.IntentWrapper;

public abstract class BaseFindActivityAction<P extends ActivityHolder> implements ParcelableParametrizedAction {

    /**
     * Extra key for the tag, which getActionTag reads back from a result intent.
     */
    private final static String TAG_KEY = "BaseFindActivityAction.TAG";

    private final ParcelableParametrizedAction<? super P> action;
    private String actionTag;

    protected BaseFindActivityAction(String actionTag, ParcelableParametrizedAction<? super P> action) {
        this.actionTag = actionTag;
        this.action = action;
    }

    /**
     * Reads fields in the order writeToParcel writes them: tag first, then the wrapped action.
     */
    protected BaseFindActivityAction(Parcel in) {
        actionTag = in.readString();
        action = in.readParcelable(ParcelableParametrizedAction.class.getClassLoader());
    }

    /**
     * The cast erases to ActivityHolder, so an argument of any other type throws
     * ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void invoke(Object activity) {
        perform((P) activity);
    }

    public void perform(P activity) {
        if (matches(activity)) {
            action.invoke(activity);
        } else {
            // not the searched activity: finish it and hand this action back to the previous one
            Intent returnIntent = new Intent().putExtra("ClearToActivityCaller.FIND_SEARCHED_ACTIVITY_ACTION", this);
            // A null tag is left out of the intent, so getActionTag on that result returns null.
            if (actionTag != null) returnIntent.putExtra(TAG_KEY, actionTag);
            activity.getActivity().setResult(65535, IntentWrapper.wrap(returnIntent));
            activity.getActivity().finish();
        }
    }

    protected abstract boolean matches(P activity);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionTag);
        dest.writeParcelable(action, 0);
    }

    /**
     * Returns null both for a null intent and for an intent without the tag extra.
     */
    public static String getActionTag(Intent intent) {
        return intent != null ? intent.getStringExtra(TAG_KEY) : null;
    }
}
