/*
 * Searches for the root window by asking the holder's isRoot. Constructors that omit the tag use
 * ROOT_NAME, and those that omit the action use the empty action. No fields beyond the base ones
 * are parceled.
 */
package eu.pelravex.vas.windows.caller;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.actions.ParcelableParametrizedAction;

import eu.pelravex.vas.navigation.ActivityHolder;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.navigation.WindowHolder;

public class FindRootAction<P extends WindowHolder> extends BaseFindActivityAction {

    public static final String ROOT_NAME = "FindRootAction";
    public static final Parcelable.Creator<FindRootAction> CREATOR = new ClassParcelableCreator<FindRootAction>(FindRootAction.class);

    @Override
    @SuppressWarnings("unchecked")
    protected boolean matches(ActivityHolder activity) {
        // P erases to WindowHolder, so a holder of any other kind throws ClassCastException here.
        return isRoot((P) activity);
    }

    public FindRootAction() {
        this(ROOT_NAME);
    }

    public FindRootAction(String actionTag) {
        // With the empty action, reaching the root only ends the search; each non-root activity
        // along the way is still finished.
        super(actionTag, ParcelableParametrizedAction.Empty.INSTANCE);
    }

    public FindRootAction(String actionTag, ParcelableParametrizedAction action) {
        super(actionTag, action);
    }

    public FindRootAction(ParcelableParametrizedAction<? super P> action) {
        super(ROOT_NAME, action);
    }

    protected FindRootAction(Parcel in) {
        super(in);
    }

    /**
     * Subclasses can override this to change what counts as the root.
     */
    protected boolean isRoot(P rootActivity) {
        return rootActivity.isRoot();
    }
}
