package app.marker;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface ViewStateMarker {
    // Marker interface
}
