/*
 * Lets Dagger build BlikErrorMapper from a Provider of Gson.
 */
package blik4

import javax.inject.Provider as InstanceProvider
import com.google.gson.Gson
import dagger.internal.Factory as InstanceFactory

class BlikErrorMapperFactory constructor(
  private val gson: InstanceProvider<Gson>,
) : InstanceFactory<BlikErrorMapper> {
  /**
   * Resolves the Gson Provider each time, so every get call yields a new BlikErrorMapper.
   */
  override fun get(): BlikErrorMapper = newErrorMapper(
    gson = gson.get()
  )

  companion object {
    @JvmStatic
    fun newFactory(gson: InstanceProvider<Gson>): BlikErrorMapperFactory =
        BlikErrorMapperFactory(gson)

    // Builds the mapper directly from a ready Gson instance, without a Provider.
    @JvmStatic
    fun newErrorMapper(gson: Gson): BlikErrorMapper = BlikErrorMapper(gson)
  }
}
