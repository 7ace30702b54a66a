/*
 * Dagger factory object that builds a new PolandPayeeLabelDecorator on every get call; getInstance
 * returns the object itself.
 */
package pl.rentanor.navigation2

import annotations.MethodMarker
import com.calnono.one.pl.sendmoney.ui.feature.decorator.PolandPayeeLabelDecorator
import dagger.internal.Factory

public object DecoratorFactory : Factory<PolandPayeeLabelDecorator> {


  @JvmStatic
  @MethodMarker
  public fun getInstance(): DecoratorFactory = this

  @JvmStatic
  @MethodMarker
  public fun createDecorator(): PolandPayeeLabelDecorator = PolandPayeeLabelDecorator()


  override fun get(): PolandPayeeLabelDecorator 
    = createDecorator()
}
