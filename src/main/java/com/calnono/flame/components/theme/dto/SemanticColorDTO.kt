package com.calnono.flame.components.theme.dto

import accessibility.parseRgbaColor
import androidx.annotation.Keep
import app.ui.typography.DecisionColors

/**
 * The "color" object of the semantic tokens: token name to an rgba() string, as in
 * {"primary": "rgba(236, 0, 0, 1)"}.
 */
@Keep
class SemanticColorDTO : HashMap<String, String>() {
    fun toColor(): DecisionColors = DecisionColors(mapValues { (_, value) -> value.parseRgbaColor() })
}
