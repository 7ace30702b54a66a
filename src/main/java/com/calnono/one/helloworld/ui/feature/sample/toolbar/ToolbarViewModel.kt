/*
 * Holds state for a toolbar sample: a level number and six public boolean flags. Callers can read
 * these flags, but each one is changed only through its own toggle method. A private extra flag
 * has no getter.
 */
package com.calnono.one.helloworld.ui.feature.sample.toolbar

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class ToolbarViewModel : ViewModel() {

    /**
     * updateLevel stores the value as given, with no range check, so any Int, including a negative
     * one, is kept.
     */
    var level: Int = 0
        private set

    /**
     * Visibility flags start true and checked flags start false. Each toggle inverts the current
     * value, so calling it twice restores the original state.
     */
    var visibleFirst = true
        private set
    var checkedSecond = false
        private set
    var checkedThird = false
        private set
    var checkedFirst = false
        private set
    var visibleThird: Boolean = true
        private set
    var visibleSecond: Boolean = true
        private set
    private var extra: Boolean = false

    fun toggleVisibleFirst() {
        visibleFirst = !visibleFirst
    }
    fun toggleCheckedSecond() {
        checkedSecond = !checkedSecond
    }

    fun toggleCheckedThird() {
        checkedThird = !checkedThird
    }
    fun toggleCheckedFirst() {
        checkedFirst = !checkedFirst
    }

    fun toggleExtra() {
        extra = !extra
    }

    fun toggleVisibleSecond() {
        visibleSecond = !visibleSecond
    }

    fun toggleVisibleThird() {
        visibleThird = !visibleThird
    }

    fun updateLevel(amount:Int) {
        level = amount
    }

}
