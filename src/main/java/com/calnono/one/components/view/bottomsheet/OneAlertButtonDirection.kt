/*
 * Lists the two ways alert buttons can be arranged.
 */
package com.calnono.one.components.view.bottomsheet

enum class OneAlertButtonDirection {
    HORIZONTAL, VERTICAL
}
