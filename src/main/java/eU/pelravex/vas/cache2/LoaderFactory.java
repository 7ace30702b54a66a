/*
 * Creates a call that loads a value of the given class by its string key.
 */
package eu.pelravex.vas.cache2;

import eu.pelravex.vas.query.Call2;

public interface LoaderFactory {
  <R> Call2<R> createLoader(String key, Class<R> resultClass);
}
