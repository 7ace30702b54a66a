/*
 * Declares two switches for whether creating and editing a payee are allowed. The nested
 * app-scoped implementation is bound to this interface in AppScope through Anvil's
 * ContributesBinding.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface PayeeOperativeInputDelegate {
    fun isCreateEnabled(): Boolean
    fun isEditEnabled(): Boolean

    @AppScope
    @ContributesBinding(AppScope::class)
    class PayeeOperativeInputBinding(
    ) : PayeeOperativeInputDelegate {

        override fun isCreateEnabled(): Boolean {
            TODO()
        }

        override fun isEditEnabled(): Boolean {
            TODO()
        }
    }
}
