/*
 * Two ways a value can be shown: nominal or as a percentage.
 */
package com.calnono.one.pl.braravio.domain.model

enum class BraraVioPresentationType {
    NOMINAL,
    PERCENTAGE
}
