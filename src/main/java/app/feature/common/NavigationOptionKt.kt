/*
 * Extension that returns the receiver view unchanged, so calls can keep chaining.
 */
package app.feature.common

import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.NavigationOption

fun CommonOptionView.applyOption(option: NavigationOption) = this.applyOptionInternal(option)
private fun CommonOptionView.applyOptionInternal(item: NavigationOption) = this
