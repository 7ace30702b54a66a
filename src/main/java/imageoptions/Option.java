package imageoptions;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A single configuration option identified by its key, with an optional default value and an
 * {@link Updater2} that adds a value to a {@link MessageDigest}.
 *
 * @param <T> The type of the option's value.
 */
public final class Option<T> {
  /**
   * A shared updater that writes nothing, so options built with it never change a digest.
   */
  private static final Updater2<Object> NO_OP_UPDATER = new Updater2<Object>() {
    @Override
    public void update(byte[] object, Object value,
        MessageDigest messageDigest) {
      // Do nothing.
    }
  };
  private final String key;

  private final T value;
  private final Updater2<T> updater;

  /**
   * Filled lazily. A race may encode twice, giving equal bytes either way.
   */
  private volatile byte[] bytes;

  /**
   * Returns a new {@link Option} that uses the given key and the given value with
   * the given {@link Updater2}.
   *
   * @param key The identifier of the option.
   * @param value The default value of the option, may be null.
   * @param updater An {@link Updater2} for this {@link Option}.
   * @param <T> The type of the option's value.
   */
  public static <T> Option<T> of(
      String key, T value, Updater2<T> updater) {
    return new Option<>(key, value, updater);
  }

  private Option(String key, T value, Updater2<T> updater) {
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = Preconditions.checkNotNull(updater);
  }

  /**
   * One instance serves every T. The cast cannot fail in use because the updater ignores its
   * arguments.
   */
  @SuppressWarnings("unchecked")
  private static <T> Updater2<T> getNoOpUpdater() {
    return (Updater2<T>) NO_OP_UPDATER;
  }

  private byte[] getKeyBytes() {
    if (bytes == null) {
      bytes = key.getBytes(CacheKey.UTF_8);
    }
    return bytes;
  }

  /**
   * Returns a new {@link Option} with the given key, no default value and an updater that does
   * nothing.
   */
  public static <T> Option<T> withKey(String key) {
    return new Option<>(key, null, Option.<T>getNoOpUpdater());
  }

  /**
   * Returns a new {@link Option} with the given key and default value and an updater that does
   * nothing.
   *
   * @param key The identifier of the option.
   * @param value The default value of the option, may be null.
   * @param <T> The type of the option.
   * @return A new Option.
   */
  public static <T> Option<T> withDefault(String key, T value) {
    return new Option<>(key, value, Option.<T>getNoOpUpdater());
  }

  public T getValue() {
    return value;
  }

  /**
   * Identity is the key alone. Options with the same key but different defaults or updaters are
   * equal, and share one slot in Options.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  /**
   * Hands the UTF-8 key bytes and the given value, not the default, to the updater.
   */
  public void updateDigest(T value, MessageDigest messageDigest) {
    updater.update(getKeyBytes(), value, messageDigest);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" +
        "key='" + key + '\'' +
        '}';
  }

  /**
   * Used to update the digest for a given {@link Option}.
   *
   * @param <T> The type of the value for this {@link Option}.
   */
  public interface Updater2<T> {
    public void update(byte[] keyBytes, T value,
        MessageDigest messageDigest);
  }

}
