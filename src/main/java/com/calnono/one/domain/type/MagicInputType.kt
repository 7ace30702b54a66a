/*
 * Two input kinds, text or number, as plain enum constants.
 */
package com.calnono.one.domain.type

enum class MagicInputType {
    TYPE_CLASS_TEXT, TYPE_CLASS_NUMBER
}
