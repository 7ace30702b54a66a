/*
 * Close-window dynamic action with no data beyond its action type, mapped to the closeWindowAction
 * XML element and parcelled entirely by the base class.
 */
package eu.pelravex.vas.impl.actions;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.BaseDynamicAction;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = CloseWindowActionParam.CLOSE_WINDOW_ACTION)
class CloseWindowActionParam extends BaseDynamicAction {

    public static final Parcelable.Creator<CloseWindowActionParam> CREATOR = new ClassParcelableCreator<CloseWindowActionParam>(
            CloseWindowActionParam.class);
    protected static final String CLOSE_WINDOW_ACTION = "closeWindowAction";

    public CloseWindowActionParam() {
        super(ActionType.CLOSE_WINDOW);
    }

    protected CloseWindowActionParam(Parcel source) {
        super(source);
    }

}
