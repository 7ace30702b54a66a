/*
 * Writes FundsExpandableView's injected fields from outside the view: each static method stores
 * one supplied dependency, the string loader or the FundHomeContent helper, directly in the
 * matching lateinit property.
 */
package zenvivel

import annotations.MethodMarker
import funds.home.FundHomeContent
import injection2.Marker2
import app.resources5.LocalizedStrings

public class FundsExpandableViewMembersInjector : Marker2<FundsExpandableView> {
  public companion object {
    @MethodMarker
    @JvmStatic
    public fun injectStringLoader(instance: FundsExpandableView, stringLoader: LocalizedStrings):
        Unit {
      instance.stringLoader = stringLoader
    }

    @MethodMarker
    @JvmStatic
    public fun injectViewHelper(instance: FundsExpandableView, viewHelper: FundHomeContent): Unit {
      instance.viewHelper = viewHelper
    }
  }
}
