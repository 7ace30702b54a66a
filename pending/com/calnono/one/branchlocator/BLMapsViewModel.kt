/*
 * Adds BLMapsViewModelJava into an app-scope multibinding via Anvil.
 */
package com.calnono.one.branchlocator

import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(AppScope::class)
class BLMapsViewModel : BLMapsViewModelJava()
