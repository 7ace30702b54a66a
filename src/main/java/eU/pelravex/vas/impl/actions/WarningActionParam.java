/*
 * Warning dynamic action with no fields of its own, tagged with ActionType.WARNING_ACTION and
 * mapped to the warningAction XML element.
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
@Root(name = WarningActionParam.WARNING_ACTION)
public class WarningActionParam extends BaseDynamicAction {

    public static final String WARNING_ACTION = "warningAction";
    public static final Parcelable.Creator<WarningActionParam> CREATOR = new ClassParcelableCreator<WarningActionParam>(WarningActionParam.class);

    public WarningActionParam() {
        super(ActionType.WARNING_ACTION);
    }

    /**
     * All parcel state is read by the base class.
     */
    protected WarningActionParam(Parcel source) {
        super(source);
    }

}
