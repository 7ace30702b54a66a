/*
 * Fallback labels that NavigationBarLabelsBuilder reads when it has no source; the title and all
 * four icon labels are null.
 */
package com.calnono.flame.components.view.v2.navigationbar

import androidx.compose.ui.text.AnnotatedString

public object DefaultNavigationBarLabels : NavigationBarLabels {
    override val firstEndIconLabel: AnnotatedString? = null
    override val secondEndIconLabel: AnnotatedString? = null
    override val startIconLabel: AnnotatedString? = null
    override val thirdEndIconLabel: AnnotatedString? = null
    override val title: AnnotatedString? = null
}
