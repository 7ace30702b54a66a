/*
 * Holds one mutable other-bank selection, which callers set directly and reset with
 * clearOperative().
 */
package app.blik.operative

import app.lorroren.selection.OtherBankSelection

class OperativeHolder {

    var operative: OtherBankSelection? = null

    fun clearOperative() {
        operative = null
    }
}
