/*
 * Dagger factory for ImageProcessorImpl. Each get() pulls a Context from the provider and passes
 * it to newInstance, and create only wraps the provider.
 */
package app.jallarel

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class ImageProcessorImplFactory(
  private val context: Provider<Context>
) : Factory<ImageProcessorImpl> {
  public override fun get(): ImageProcessorImpl = newInstance(context.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(context: Provider<Context>) = ImageProcessorImplFactory(context)

    @MethodMarker
    @JvmStatic
    public fun newInstance(context: Context) = ImageProcessorImpl(context)
  }
}
