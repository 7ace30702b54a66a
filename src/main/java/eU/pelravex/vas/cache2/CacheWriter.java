package eu.pelravex.vas.cache2;

import java.io.IOException;

/**
 * Failure is reported as IOException; CacheWritingCallback still delivers the result afterwards.
 */
public interface CacheWriter<T, Key> {
  /**
   * Store given value under the key.
   *
   * @param key key to write the value of
   * @param o value store under the key
   * @throws IOException
   */
  void write(Key key, T o) throws IOException;
}
