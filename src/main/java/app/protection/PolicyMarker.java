/*
 * Interface extending ResultCallback2 without adding members, so it serves only as a type tag.
 */
package app.protection;

public interface PolicyMarker extends ResultCallback2 {
}
