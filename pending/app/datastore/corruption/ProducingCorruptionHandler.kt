package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * An implementation of CorruptionHandler that calls a callback function that produces the
 * new data given the CorruptionException.
 */
class ProducingCorruptionHandler<T>(
  private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {
  /**
   * Whatever the callback returns becomes the replacement data. If it throws, that exception
   * propagates instead.
   */
  override suspend fun handleCorruption(ex: CorruptionException): T {
    return produceNewData(ex)
  }
}
