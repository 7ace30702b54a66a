/*
 * Builds an object from a single parameter.
 */
package app.collect;

public interface Factory<CREATED, PARAM> {
    CREATED create(PARAM p);
}
