/*
 * Declares member-injection entry points for the LordaTix container, bottom-sheet, home and home
 * web-view fragments. The @ContributesTo(AppScope) annotation lets Anvil merge this interface into
 * the AppScope component, so each fragment can obtain it and call inject on itself.
 */
package mivolio

import injection.config.AppScope
import com.calnono.one.lordatix.ui.feature.LordaTixContainerFragment
import com.calnono.one.lordatix.ui.feature.floatingbutton.LordaTixBottomSheetFragment
import com.calnono.one.lordatix.ui.feature.home.LordaTixHomeFragment
import com.calnono.one.lordatix.ui.feature.home.webview.LordaTixHomeWebViewFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface LordaTixInjector {
    fun inject(container: LordaTixContainerFragment)
    fun inject(child: LordaTixBottomSheetFragment)
    fun inject(child: LordaTixHomeFragment)
    fun inject(child: LordaTixHomeWebViewFragment)
}
