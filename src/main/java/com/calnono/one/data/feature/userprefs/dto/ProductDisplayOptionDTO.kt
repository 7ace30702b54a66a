package com.calnono.one.data.feature.userprefs.dto

import java.io.Serializable

/**
 * How the user wants one product shown in the global position: visible or hidden, and its place
 * in the list.
 */
data class ProductDisplayOptionDTO(
    val isVisible: Boolean = true,
    val order: Int = 0
) : Serializable
