/*
 * Final class declaring no fields, methods or constructors.
 */
package app.protection;

public final class ScanDefaults {
}
