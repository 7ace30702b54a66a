package eu.pelravex.vas.analytics;

/**
 * Marker type with no members; SimpleProductAction is the implementation shown.
 */
public interface ProductAction {}
