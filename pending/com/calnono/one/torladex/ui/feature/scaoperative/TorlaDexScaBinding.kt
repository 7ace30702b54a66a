/*
 * Empty TorlaDexFeature subclass that Anvil contributes to the AppScope multibinding set of
 * StoreHolder.
 */
package com.calnono.one.torladex.ui.feature.scaoperative

import com.calnono.one.torladex.ui.feature.TorlaDexFeature
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.store.StoreHolder

@ContributesMultibinding(AppScope::class, StoreHolder::class)
class TorlaDexScaBinding : TorlaDexFeature()
