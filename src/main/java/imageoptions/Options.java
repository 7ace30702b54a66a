package imageoptions;

import androidx.collection.ArrayMap;

import java.security.MessageDigest;

/**
 * A map of {@link Option}s to their values, usable as a {@link CacheKey}.
 */
public final class Options implements CacheKey {
  private final ArrayMap<Option<?>, Object> values = new ArrayMap<>();

  public Options() {
  }

  /**
   * The unchecked cast holds because set() only stores values of the option's own type.
   */
  @SuppressWarnings("unchecked")
  private static <T> void updateDigestFor(
      Option<T> option, Object value, MessageDigest md) {
    option.updateDigest((T) value, md);
  }

  /**
   * Only options set in this map feed the digest; defaults never do.
   */
  @Override
  public void updateDigest(MessageDigest md) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);

      updateDigestFor(key, value, md);
    }
  }

  /**
   * Get the current value in the {@link Options} for the given
   * {@link Option}.  If not present, returns the {@link
   * Option}'s default value (which may be null).
   *
   * @param option The {@link Option} to lookup.
   * @param <T> The type of the value.
   * @return The current value for the given {@link Option} or its default if none has been set.
   */
  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // containsKey tells an explicit null apart from unset. After set(option, null) this returns
    // null, not the default.
    return values.containsKey(option)
        ? (T) values.get(option)
        : option.getValue();
  }

  public void putAll(Options other) {
    values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.values);
  }

  /**
   * Sets the given {@link Option} to the given value, overriding the {@link
   * Option}'s default value.
   *
   * @param option The option to set.
   * @param value The value to set (may be null).
   * @param <T> The type of the value.
   */
  public <T> Options set(
          Option<T> option, T value) {
    values.put(option, value);
    return this;
  }

  /**
   * Equal when both maps hold equal options with equal values; options compare by key.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" +
        "values=" + values +
        '}';
  }

}
