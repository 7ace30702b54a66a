/*
 * An empty class with no properties, methods or constructor parameters.
 */
package app.camera.event

class CameraEventsMarker
