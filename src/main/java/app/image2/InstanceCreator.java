/*
 * Produces a new T on demand, letting reflection failures propagate as checked exceptions.
 */
package app.image2;

import java.lang.reflect.InvocationTargetException;

public interface InstanceCreator<T> {
    T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
