/*
 * Marker interface with no members; PolandSessionMarkerImpl binds to it in the application scope.
 */
package app.poland

interface PolandSessionMarker
