/*
 * Pairs a tag's title text with its TagType2 for a chart bar.
 */
package com.calnono.one.ui.compose.chartbar

import com.calnono.flame.components.view.v2.text.tag.TagType2

data class ChartBarTagModel(val title: String, val type: TagType2)
