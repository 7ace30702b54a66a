/*
 * Empty final class with no members, used in this code only as a type.
 */
package app.protection;

public final class DetectorRegistry {}
