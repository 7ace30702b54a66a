/*
 * Builds a ContextBundle from the captured Android Context and a security context that is fetched
 * from SecurityApi on every invoke; the scope and params go unused.
 */
package app.text11

import android.content.Context
import pl.tallatia.module.security.api.SecurityApi

private class ProvideContextBundleFactory(
  private val ctx: Context,
) : Function2<Scoped, DefinitionParameters?, ContextBundle> {
  override fun invoke(
    scope: Scoped,
    params: DefinitionParameters?,
  ): ContextBundle {
    return ContextBundle(ctx, SecurityApi.getSecurityContext())
  }
}
