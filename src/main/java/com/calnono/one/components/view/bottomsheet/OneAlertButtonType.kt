/*
 * Gives two values, WHITE and RED, for an alert button's type.
 */
package com.calnono.one.components.view.bottomsheet

enum class OneAlertButtonType {
    WHITE, RED
}
