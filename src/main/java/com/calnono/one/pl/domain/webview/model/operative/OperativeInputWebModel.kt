package com.calnono.one.pl.domain.webview.model.operative

import com.calnono.one.pl.domain.webview.model.operative.type.GarraTraType
import com.calnono.one.pl.domain.webview.model.parameters.GarraTraParameters
import java.io.Serializable

data class OperativeInputWebModel(
    val type: GarraTraType,
    val parameters: GarraTraParameters?
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; null until a
     * selection is set.
     */
    var selectionConditionStep: GarraTraSelectionStep? = null
}
