/*
 * Adds the decision on a type-change permission request, an Allow flag and an IsFromWidget flag,
 * to the inherited NewInteractionType and ChangeReason fields.
 */
package com.zennotor.vcc.android.rest;

public class InteractionTypeChangePermissionDecisionRequest extends InteractionTypeChangePermissionRequest {
    private Boolean Allow;
    private Boolean IsFromWidget;

    public Boolean getAllow() {
        return this.Allow;
    }

    public Boolean getIsFromWidget() {
        return this.IsFromWidget;
    }

    public void setAllow(Boolean bool) {
        this.Allow = bool;
    }

    public void setIsFromWidget(Boolean bool) {
        this.IsFromWidget = bool;
    }

    public String toString() {
        // Wraps the superclass output, e.g. "InteractionTypeChangePermissionDecisionRequest:
        // [Allow: true, IsFromWidget: null, [InteractionTypeChangePermissionRequest: [...]]]".
        return "InteractionTypeChangePermissionDecisionRequest: [Allow: " + this.Allow + ", IsFromWidget: " + this.IsFromWidget + ", [" + super.toString() + "]]";
    }
}
