/*
 * Parser that ignores its input and always returns Optional.empty().
 */
package app.parse;

import eu.pelravex.vas.functional.Optional;

public final class EmptyParser<T> implements Parser<T> {
  @Override
  public Optional<T> parse(String s) {
    return Optional.empty();
  }
}
