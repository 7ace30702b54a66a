/*
 * Dagger factory for DeprecatedVersionViewModel. It is a stateless singleton, and both get and
 * newInstance build a new view model each time.
 */
package com.calnono.one.pl.login.ui.features.deprecated

import dagger.internal.Factory

public object DeprecatedVersionViewModel_Factory : Factory<DeprecatedVersionViewModel> {
    @JvmStatic
    public fun getInstance(): DeprecatedVersionViewModel_Factory {
        return DeprecatedVersionViewModel_Factory
    }

    @JvmStatic
    public fun newInstance(): DeprecatedVersionViewModel = DeprecatedVersionViewModel()

    public override fun `get`(): DeprecatedVersionViewModel = newInstance()
}
