/*
 * Dagger factory for the pay-off decorator stub. The stub needs no dependencies, so the factory is
 * a single object: getInstance returns that object, and each get builds a new stub through
 * createStub.
 */
package cards.decorator

import annotations.MethodMarker
import cards.decorator.CardPayOffDecorator.CardPayOffDecoratorStub
import dagger.internal.Factory

public object CardPayOffDecoratorStubFactory : Factory<CardPayOffDecoratorStub> {
  @JvmStatic
  @MethodMarker
  public fun getInstance(): CardPayOffDecoratorStubFactory = this

  @JvmStatic
  @MethodMarker
  public fun createStub(): CardPayOffDecoratorStub = CardPayOffDecoratorStub()

  override fun `get`(): CardPayOffDecoratorStub = createStub()
}
