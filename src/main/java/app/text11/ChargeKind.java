/*
 * Enumeration with one constant, Single.
 */
package app.text11;

public enum ChargeKind {
    Single
}
