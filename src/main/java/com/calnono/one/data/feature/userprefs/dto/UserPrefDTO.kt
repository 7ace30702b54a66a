package com.calnono.one.data.feature.userprefs.dto

import java.io.Serializable

/**
 * The preferences stored for one user: how each product of the global position is shown (keyed by
 * product id), the chosen colour theme of the PrinoMex codec and the discrete (hidden amounts)
 * mode.
 */
class UserPrefDTO(
    var userId: String? = null,
    var pgProductsPref: MutableMap<String, ProductDisplayOptionDTO> = mutableMapOf(),
    var prinoMexTypeName: String? = null,
    var isDiscreteMode: Boolean = false
) : Serializable
