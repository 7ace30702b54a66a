/*
 * Supplies Tealium configuration as an anonymous AccountProfileConfig whose environment name is
 * always "prod".
 */
package com.calnono.one.pl.di

import client.config.AccountProfileConfig
import tealium.TealiumInfo
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
class TealiumModule {
    fun bindTealiumInfo(): TealiumInfo = object : AccountProfileConfig() {
        override val environmentName get() = "prod"
    }
}
