package app.welmeno

import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoInfoScreenModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * Anvil binds this as WelmeNoProvider in AppScope, so no hand-written module is needed.
 */
@ContributesBinding(AppScope::class)
class WelmeNoProviderImpl : WelmeNoProvider {
    override fun provideItem(): WelmeNoInfoScreenModel = TODO()
}
