/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.protection;

public final class ReservedSlotC {
}
