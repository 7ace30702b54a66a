/*
 * Abstract base that adds a single Field name to DomainConstraintBase; toString wraps the parent's
 * text inside its own brackets.
 */
package com.zennotor.vcc.android.rest;

public abstract class FieldSpecificConstraint extends DomainConstraintBase {

    private String Field;

    public String getField() {
        return Field;
    }

    public void setField(String field) {
        this.Field = field;
    }

    @Override
    public String toString() {
        return "FieldSpecificConstraint: [Field: " + Field + ", [" + super.toString() + "]]";
    }
}
