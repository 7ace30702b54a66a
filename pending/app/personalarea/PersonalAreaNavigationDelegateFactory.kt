/*
 * Supplies PersonalAreaNavigationDelegate through a stateless singleton factory, where get() and
 * create() each build a new delegate on every call.
 */
package app.personalarea

import dagger.internal.Factory

public object PersonalAreaNavigationDelegateFactory :
    Factory<PersonalAreaNavigationDelegate> {
  @JvmStatic
  public fun getInstance(): PersonalAreaNavigationDelegateFactory = this

  @JvmStatic
  public fun create(): PersonalAreaNavigationDelegate = PersonalAreaNavigationDelegate()

  override fun `get`(): PersonalAreaNavigationDelegate = create()
}
