/*
 * Holds the data shared by the sub-step definitions of a customer data collection step: which
 * sub-step it is, whether it is available in assist mode, and its index. The class is abstract, so
 * only subclasses are created, and they inherit these fields and accessors.
 */
package com.zennotor.vcc.android.rest;

abstract public class CollectingDataSubStepDefinition {

    private KnowYourCustomerSubStep SubStep;
    private java.lang.Boolean AvailableInAssist;
    /**
     * A boxed Integer that is null when not set. Sorting by it without a null check would throw.
     */
    private java.lang.Integer Index;

    public java.lang.Boolean getAvailableInAssist() {
        return AvailableInAssist;
    }

    public java.lang.Integer getIndex() {
        return Index;
    }

    public KnowYourCustomerSubStep getSubStep() {
        return SubStep;
    }

    public void setAvailableInAssist(java.lang.Boolean AvailableInAssist) {
        this.AvailableInAssist = AvailableInAssist;
    }

    public void setIndex(java.lang.Integer Index) {
        this.Index = Index;
    }

    public void setSubStep(KnowYourCustomerSubStep SubStep) {
        this.SubStep = SubStep;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label is fixed text, so a subclass that does not override toString still prints this
        // class name.
        sb.append("CollectingDataSubStepDefinition: [");
        sb.append("SubStep: ").append(this.SubStep);
        sb.append(", ");
        sb.append("AvailableInAssist: ").append(this.AvailableInAssist);
        sb.append(", ");
        sb.append("Index: ").append(this.Index);
        sb.append("]");
        return sb.toString();
    }
}
