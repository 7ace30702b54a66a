/*
 * Contract turning a string into a typed value wrapped in Optional.
 */
package app.parse;

import eu.pelravex.vas.functional.Optional;

public interface Parser<T> {
  Optional<T> parse(String s);
}
