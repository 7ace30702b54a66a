/*
 * Serializable section header that pairs a changeable title with a fixed id.
 */
package com.calnono.one.components.view.moreoptions

import java.io.Serializable

data class TitleSection(
    var title: String,
    val id: String,
) : Serializable
