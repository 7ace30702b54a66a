/*
 * Declares an empty final class with no state or behavior.
 */
package app.text11;

public final class SyncSession {}
