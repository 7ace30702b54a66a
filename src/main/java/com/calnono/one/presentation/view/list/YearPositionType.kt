/*
 * Three placements for a year: left, right or none.
 */
package com.calnono.one.presentation.view.list

enum class YearPositionType {
    LEFT,
    RIGHT,
    NONE
}
