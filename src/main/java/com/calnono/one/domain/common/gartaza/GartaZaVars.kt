package com.calnono.one.domain.common.gartaza

/**
 * The variables the pull-offer rules are evaluated with, by name (numbers, quoted strings and
 * flags). Sections are built separately and merged with putAll.
 */
class GartaZaVars : HashMap<String, Any>() {
    fun putString(key: String, value: String) {
        put(key, value)
    }

    fun putDouble(key: String, value: Double) {
        put(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        put(key, value)
    }
}
