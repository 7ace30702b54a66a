/*
 * Associates a class with a factory for instances of that class or of a subtype.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.functional.Factory;

public interface ServiceRegistry {

    <S> void register(Class<S> _class, Factory<? extends S> factory);
}
