/*
 * Bundles one item's display texts, its tag strings and the action to run on click.
 */
package com.calnono.one.gp.ui.feature.common.bottomsheet.chevron

data class ViewItem(
    val name: String,
    val type: String,
    val nameTag: String,
    val typeTag: String,
    val circleTag: String,
    val abbreviationTag: String,
    val itemTag: String,
    val onClick: () -> Unit
)
