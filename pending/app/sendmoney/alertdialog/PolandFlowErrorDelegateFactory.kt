/*
 * Dagger-style factory singleton: getInstance returns the object itself, and both get and
 * newInstance build a new PolandFlowErrorDelegate with no arguments on each call.
 */
package app.sendmoney.alertdialog

import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.delegate.PolandFlowErrorDelegate

object PolandFlowErrorDelegateFactory : Factory<PolandFlowErrorDelegate> {

  @JvmStatic
  @MethodMarker
  fun getInstance(): PolandFlowErrorDelegateFactory = this

  override fun get(): PolandFlowErrorDelegate = newInstance()

  @JvmStatic
  @MethodMarker
  fun newInstance(): PolandFlowErrorDelegate = PolandFlowErrorDelegate()
}
