/*
 * Builds a FieldValue with the same field code and location reference.
 */
package eu.pelravex.vas.location3;

public class FieldValueCopy<T extends LocationBase> extends FieldValue<T> {
    public FieldValueCopy(FieldValue<T> fieldValue) {
        super(fieldValue);
    }
}
