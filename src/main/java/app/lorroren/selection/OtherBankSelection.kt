/*
 * Wraps a BankDTO together with a mutable selection flag that starts false.
 */
package app.lorroren.selection

import com.calnono.one.lorroren.data.dto.BankDTO

class OtherBankSelection(val selectedCard: BankDTO) {
    var isSelected: Boolean = false
}
