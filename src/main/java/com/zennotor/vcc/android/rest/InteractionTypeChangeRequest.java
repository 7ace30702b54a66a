/*
 * Root of the type-change request chain, holding only the requested NewInteractionType, which
 * stays null until set.
 */
package com.zennotor.vcc.android.rest;

public class InteractionTypeChangeRequest {
    private InteractionType NewInteractionType;

    public InteractionType getNewInteractionType() {
        return this.NewInteractionType;
    }

    public void setNewInteractionType(InteractionType interactionType) {
        this.NewInteractionType = interactionType;
    }

    public String toString() {
        // Subclasses embed this output inside their own.
        return "InteractionTypeChangeRequest: [NewInteractionType: " + this.NewInteractionType + "]";
    }
}
