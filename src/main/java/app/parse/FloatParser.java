/*
 * Parses with Kotlin's toFloatOrNull, whose null for unparsable text is wrapped by
 * Optional.ofNullable.
 */
package app.parse;

import eu.pelravex.vas.functional.Optional;

import kotlin.text.StringsKt;

public final class FloatParser implements Parser<Float> {
  @Override
  public Optional<Float> parse(String s) {
    return Optional.ofNullable(StringsKt.toFloatOrNull(s));
  }
}
