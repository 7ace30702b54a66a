package app.parse;

import eu.pelravex.vas.functional.Optional;

import kotlin.text.StringsKt;

public final class BooleanParser implements Parser<Boolean> {
  @Override
  public Optional<Boolean> parse(String s) {
    // Optional.ofNullable turns a null result from toBooleanStrictOrNull into an empty Optional.
    return Optional.ofNullable(StringsKt.toBooleanStrictOrNull(s));
  }
}
