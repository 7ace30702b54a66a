/*
 * Reports whether the navigator's fragment manager hasFragments, giving false when there is no
 * manager.
 */
package com.calnono.one.pl.ui.extension

import com.calnono.one.presentation.navigation.FragmentNavigator
import app.common.view.hasFragments

fun FragmentNavigator.isFragmentVisible(): Boolean = fragmentManager?.hasFragments() ?: false
