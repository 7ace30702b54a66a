package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * An implementation of CorruptionHandler that rethrows the CorruptionException if a corruption
 * is detected.
 */
class RethrowingCorruptionHandler<T> : CorruptionHandler<T> {
  /**
   * Never returns a value, so the corruption surfaces to whatever triggered the read.
   */
  override suspend fun handleCorruption(ex: CorruptionException): T {
    throw ex
  }
}
