/*
 * Parses with Kotlin's toLongOrNull, so "1.5" or overflowing text gives null, wrapped by
 * Optional.ofNullable.
 */
package app.parse;

import eu.pelravex.vas.functional.Optional;

import kotlin.text.StringsKt;

public final class LongParser implements Parser<Long> {
  @Override
  public Optional<Long> parse(String s) {
    return Optional.ofNullable(StringsKt.toLongOrNull(s));
  }
}
