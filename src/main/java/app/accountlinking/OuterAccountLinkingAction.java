package app.accountlinking;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;

/**
 * The outer-account linking action ("outerAccountLinkingAction" in action3.ActionType): opens the
 * linking form at the given step (declared nowhere; written after the parked
 * outeraccount.SimpleOuterAccountParam, which carries the same step code for the same tag, and in
 * the form of the other contextual actions such as action3.ClearCartAction).
 */
@Json
public class OuterAccountLinkingAction extends ContextualActionBase {

    public static final Parcelable.Creator<OuterAccountLinkingAction> CREATOR = new ParcelCreator<>(OuterAccountLinkingAction.class);

    private String stepCode;

    OuterAccountLinkingAction() {
        super(ActionType.OUTER_ACCOUNT_LINKING);
    }

    public OuterAccountLinkingAction(LocationAwareContext context, String stepCode) {
        super(context, ActionType.OUTER_ACCOUNT_LINKING);
        this.stepCode = stepCode;
    }

    /**
     * Reads the step code after the superclass fields, as writeToParcel writes it.
     */
    public OuterAccountLinkingAction(Parcel in) {
        super(in);
        stepCode = in.readString();
    }

    public String getStepCode() {
        return stepCode;
    }

    /**
     * Returns a new action for the given context and keeps the step code.
     */
    @Override
    public ChainedActionCreator setOperation(LocationAwareContext context) {
        return new OuterAccountLinkingAction(context, stepCode);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(stepCode);
    }
}
