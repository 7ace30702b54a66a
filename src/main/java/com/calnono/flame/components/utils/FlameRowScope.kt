/*
 * Row scope type whose layout scope marker keeps outer scope receivers from being used implicitly
 * inside nested layout lambdas.
 */
package com.calnono.flame.components.utils

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.foundation.layout.RowScope

@LayoutScopeMarker
interface FlameRowScope : RowScope
