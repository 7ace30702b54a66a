/*
 * Extends the type-change request with a ChangeReason, giving the base for the decision request
 * subclass.
 */
package com.zennotor.vcc.android.rest;

public class InteractionTypeChangePermissionRequest extends InteractionTypeChangeRequest {
    private ChangeInteractionTypeReason ChangeReason;

    public ChangeInteractionTypeReason getChangeReason() {
        return this.ChangeReason;
    }

    public void setChangeReason(ChangeInteractionTypeReason changeInteractionTypeReason) {
        this.ChangeReason = changeInteractionTypeReason;
    }

    public String toString() {
        // Appends super.toString inside brackets, so the output nests one level per class in the
        // chain.
        return "InteractionTypeChangePermissionRequest: [ChangeReason: " + this.ChangeReason + ", [" + super.toString() + "]]";
    }
}
