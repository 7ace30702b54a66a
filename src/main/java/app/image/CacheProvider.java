/*
 * Gives access to a DrawableCache to code that needs one but does not build it.
 */
package app.image;

public interface CacheProvider {
    DrawableCache getCache();
}
