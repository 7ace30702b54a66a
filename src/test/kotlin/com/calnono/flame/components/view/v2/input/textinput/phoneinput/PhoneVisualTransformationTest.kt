package com.calnono.flame.components.view.v2.input.textinput.phoneinput

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The phone input's cursor keeps its place across the spaces put between the digit groups (the grouped text itself is FlamePhoneInputTest's). */
class PhoneVisualTransformationTest {

    @Test
    fun theCursorSkipsTheSpacesBetweenGroups() {
        val shown = PhoneVisualTransformation(3).filter(AnnotatedString("6001234"))
        assertEquals(listOf(0, 3, 5, 9), listOf(0, 3, 4, 7).map { shown.offsetMapping.originalToTransformed(it) })
        assertEquals(listOf(3, 4, 7), listOf(3, 5, 9).map { shown.offsetMapping.transformedToOriginal(it) })
    }
}
