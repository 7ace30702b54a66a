/*
 * Contributes to AppScope the binding of DefaultThemeSelectionProvider as the
 * ThemeSelectionProvider implementation. The marker records it as a single binding, not a
 * multibinding, with the lowest possible Int rank.
 */
package com.calnono.one.domain.common.theme

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import injection.config.AppScope
@ContributesTo(AppScope::class)
@InternalBindingMarker(
  isMultibinding = false,
  originClass = DefaultThemeSelectionProvider::class,
  rank = -2147483648,
)
internal interface DefaultThemeSelectionProvider_ThemeSelectionProvider_Singleton_BindingModule_003ae15f {
  fun bindThemeSelectionProvider(real: DefaultThemeSelectionProvider): ThemeSelectionProvider
}
