/*
 * Divides an sp value by the current font scale, so 16.sp at scale 2 becomes 8.sp and renders
 * unscaled.
 */
package com.calnono.one.pl.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

val TextUnit.nonScaledSp: TextUnit
    @Composable
    get() = (value / LocalDensity.current.fontScale).sp
