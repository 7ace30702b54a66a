package app.protection;

/**
 * Declares no methods; types implement it only as a tag, naming the type they are for (the
 * members injectors name the screen they fill).
 */
public interface Marker<T> {}
