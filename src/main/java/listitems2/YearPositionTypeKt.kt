/*
 * Shorthand checks for whether a YearPositionType is LEFT or RIGHT.
 */
package listitems2

import com.calnono.one.presentation.view.list.YearPositionType

fun YearPositionType.isLeft() = this == YearPositionType.LEFT

fun YearPositionType.isRight() = this == YearPositionType.RIGHT
