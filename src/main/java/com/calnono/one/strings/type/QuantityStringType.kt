/*
 * Enumerates four quantity categories that a quantity string can fall into.
 */
package com.calnono.one.strings.type

enum class QuantityStringType {
    ONE,
    FEW,
    MANY,
    OTHER
}
