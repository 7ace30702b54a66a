/*
 * Forwards each bank id and checked flag unchanged to the fragment's select.
 */
package com.calnono.one.torladex.ui.feature.configuration

private class BankCheckedAction(
    private val fragment: TorlaDexConfigurationFragment
) : (String, Boolean) -> Unit {
    override fun invoke(bankId: String, checked: Boolean) {
        fragment.select(bankId, checked)
    }
}
