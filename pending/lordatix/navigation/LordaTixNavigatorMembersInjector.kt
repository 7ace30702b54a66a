/*
 * Sets the lateinit fragmentProvider on a navigator that already exists;
 * LordaTixNavigatorFactory.get calls it right after construction.
 */
package lordatix.navigation

import app.ralnorio.LordaTixFragmentProvider
import dagger.MembersInjector

public class LordaTixNavigatorMembersInjector : MembersInjector<LordaTixNavigator> {
  public companion object {
    @JvmStatic
    public fun injectFragmentProvider(instance: LordaTixNavigator,
        fragmentProvider: LordaTixFragmentProvider) {
      instance.fragmentProvider = fragmentProvider
    }
  }
}
