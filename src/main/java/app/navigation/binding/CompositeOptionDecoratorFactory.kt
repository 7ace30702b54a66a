/*
 * Dagger factory for CompositeOptionDecorator. get() resolves the provider of the decorator set
 * and passes it to newInstance, which calls the constructor. create() only wraps the provider.
 */
package app.navigation.binding

import javax.inject.Provider
import dagger.internal.Factory

public class CompositeOptionDecoratorFactory(
  private val featureOptionDecoratorManager: Provider<@JvmSuppressWildcards Set<OptionDecorator>>,
) : Factory<CompositeOptionDecorator> {
  /**
   * The set is fetched from the provider on every call. Each new composite therefore iterates
   * whatever set the provider returns at that moment.
   */
  override public fun `get`(): CompositeOptionDecorator =
      newInstance(featureOptionDecoratorManager = featureOptionDecoratorManager.get())

  public companion object {
    public const val SCOPE_SIZE: Int = 8

    @JvmStatic
    public fun create(featureOptionDecoratorManager: Provider<@JvmSuppressWildcards Set<OptionDecorator>>):
        CompositeOptionDecoratorFactory = CompositeOptionDecoratorFactory(featureOptionDecoratorManager)

    @JvmStatic
    public fun newInstance(featureOptionDecoratorManager: Set<OptionDecorator>): CompositeOptionDecorator =
        CompositeOptionDecorator(featureOptionDecoratorManager)
  }
}
