package eu.pelravex.vas.intent;

/**
 * Marker interface.
 *
 */
public interface Marker2 { }
