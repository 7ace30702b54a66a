package imageoptions;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key that can be compared and added to a {@link MessageDigest}.
 */
public interface CacheKey {
  /**
   * Charset used to turn keys into bytes.
   */
  static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Adds the data this key represents to the given {@link MessageDigest}.
   *
   */
  void updateDigest(MessageDigest digest);

  /**
   * Redeclared to mark that keys are compared by value; Object's identity versions apply unless
   * overridden.
   */
  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
