/*
 * Represents a fill-form action that carries a form code on top of the base contextual action
 * state and can be parcelled or built from a context and a form name.
 */
package eu.pelravex.vas.field;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;

@Json
public class FillFormOperation extends ContextualActionBase implements FillFormParams {
    public static final Parcelable.Creator<FillFormOperation> CREATOR = new ParcelCreator<FillFormOperation>(FillFormOperation.class);
    private String formCode;

    public FillFormOperation() {
        super(ActionType.FILL_FORM);
    }

    public FillFormOperation(Parcel in) {
        super(in);
        // Read after super(in) so the order matches writeToParcel, which writes the base state
        // first and the form code last.
        formCode = in.readString();
    }

    public FillFormOperation(LocationAwareContext locationAwareContext, String formName) {
        super(locationAwareContext, ActionType.FILL_FORM);
        formCode = formName;
    }

    @Override
    public ChainedActionCreator setOperation(LocationAwareContext locationAwareContext) {
        // Returns a new instance bound to the given context and the same form code instead of
        // changing this one.
        return new FillFormOperation(locationAwareContext, formCode);
    }

    @Override
    public String getFormName() {
        return formCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any FillFormParams implementation can be equal; its form name is read through
        // getFormName, and two null form names count as equal.
        if (!(o instanceof FillFormParams)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        FillFormParams that = (FillFormParams) o;

        if (formCode != null ? !formCode.equals(that.getFormName()) : that.getFormName() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the form code hash into the base hash with the factor 31, using 0 for a null code.
        result = 31 * result + (formCode != null ? formCode.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(formCode);
    }

}
