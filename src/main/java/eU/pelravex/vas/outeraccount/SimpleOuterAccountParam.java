/*
 * Action that starts outer account linking for a given step code, and can be serialized to JSON,
 * to XML under the outerAccountLinkingAction element, and to a Parcel. Every constructor fixes the
 * action type to OUTER_ACCOUNT_LINKING; the contexts come from the constructor, the Parcel, or
 * swapContexts. The Parcel layout is the superclass fields followed by the step code string, and
 * the Parcel constructor reads them in that same order. Equality and hashing add the step code to
 * the superclass's own.
 */
package eu.pelravex.vas.outeraccount;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = SimpleOuterAccountParam.OUTER_ACCOUNT_LINKING_ACTION)
public class SimpleOuterAccountParam extends ContextedDynamicAction implements OuterAccountActionParam {
    public static final String OUTER_ACCOUNT_LINKING_ACTION = "outerAccountLinkingAction";
    public static final Parcelable.Creator<SimpleOuterAccountParam> CREATOR = new ClassParcelableCreator<>(
        SimpleOuterAccountParam.class);
    @Element(name = "stepCode")
    private String stepCode;

    public SimpleOuterAccountParam(AllContexts allContexts, String stepCode) {
        super(allContexts, ActionType.OUTER_ACCOUNT_LINKING);
        this.stepCode = stepCode;
    }

    /**
     * Leaves stepCode null; it is only filled when a serializer sets the annotated field.
     */
    public SimpleOuterAccountParam() {
        super(ActionType.OUTER_ACCOUNT_LINKING);
    }

    public SimpleOuterAccountParam(Parcel source) {
        super(source);
        stepCode = source.readString();
    }

    @Override
    public String getStepCode() {
        return stepCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(stepCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Accepts any OuterAccountActionParam and not only this class, comparing its step code
        // through getStepCode.
        if (!(o instanceof OuterAccountActionParam)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OuterAccountActionParam that = (OuterAccountActionParam) o;
        // Null-safe comparison where two null step codes count as equal.
        return !(stepCode != null ? !stepCode.equals(that.getStepCode()) : that.getStepCode() != null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For example a superclass hash h with a null step code gives 31 * h.
        result = 31 * result + (stepCode != null ? stepCode.hashCode() : 0);
        return result;
    }

    @Override
    public AppIdParam swapContexts(AllContexts allContexts) {
        // Builds a fresh instance with the new contexts and this step code, leaving this object
        // unchanged.
        return new SimpleOuterAccountParam(allContexts, stepCode);
    }
}
