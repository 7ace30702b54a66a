/*
 * Dagger factory for ContributedOptionDecorator. get() resolves the OptionDecorator provider and
 * passes the result to newInstance, which calls the constructor. create() only wraps a provider.
 */
package app.navigation.binding

import javax.inject.Provider
import dagger.internal.Factory

public class ContributedOptionDecoratorFactory(
  private val optionDecoratorManager: Provider<@JvmSuppressWildcards OptionDecorator>,
) : Factory<ContributedOptionDecorator> {
  /**
   * Each call asks the provider again. Whether it hands back the same decorator depends on how
   * that provider is bound.
   */
  override public fun `get`(): ContributedOptionDecorator =
      newInstance(optionDecoratorManager = optionDecoratorManager.get())

  public companion object {
    public const val SCOPE_SIZE: Int = 8

    @JvmStatic
    public fun create(
      optionDecoratorManager: Provider<@JvmSuppressWildcards OptionDecorator>,
    ): ContributedOptionDecoratorFactory = ContributedOptionDecoratorFactory(optionDecoratorManager)

    @JvmStatic
    public fun newInstance(optionDecoratorManager: OptionDecorator): ContributedOptionDecorator =
        ContributedOptionDecorator(optionDecoratorManager)
  }
}
