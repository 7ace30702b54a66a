/*
 * Returns the input unchanged, wrapped by Optional.ofNullable, with no trimming or checks.
 */
package app.parse;

import eu.pelravex.vas.functional.Optional;

public final class StringParser implements Parser<String> {
  @Override
  public Optional<String> parse(String s) {
    return Optional.ofNullable(s);
  }
}
