/*
 * Holds whether the bottom menu shows its remove and move actions.
 */
package com.calnono.one.pl.transfer.packages.ui.common

data class BottomMenuState(val showRemove: Boolean, val showMove: Boolean)
