/*
 * Checks what OptionItemDecorationBuilder and InlineOptionTypeBuilder put into a built
 * InlineOptionType: the defaults, the results of the setters, and the values copied from an
 * InlineOptionTypeSource.
 */
package app.option.item

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OptionItemDecorationBuilderTest {

    @Test
    fun defaultDecorationIsAPlainInlineRow() {
        // The default build's type must be an InlineOptionType, or the cast throws.
        val type = OptionItemDecorationBuilder().build().type as InlineOptionType

        assertFalse(type.isSelectable || type.isShownBorder || type.isShownChevron || type.isShownDivider)
        assertNull(type.iconLeftColor)
        assertNull(type.iconRightTesTag)
    }

    @Test
    fun inlineSettersFillTheirBuiltFields() {
        // After these three setters, border, divider and chevron are on while isSelectable stays
        // false, so the setters do not map one to one onto fields of the same name.
        val type = InlineOptionTypeBuilder().apply {
            setSelectable(true)
            setEnabled(true)
            setShowIcon(true)
        }.build()

        assertTrue(type.isShownBorder)
        assertTrue(type.isShownDivider)
        assertTrue(type.isShownChevron)
        assertFalse(type.isSelectable)
        // The tag is copied from the defaults and no setter changes it.
        assertNull(type.iconRightTesTag)
    }

    @Test
    fun sourceWithChevronKeepsItsRightIconTag() {
        val source = object : InlineOptionTypeSource {
            override val iconLeftColor = null
            override val isShownChevron = true
            override val isSelectable = true
            override val isShownBorder = false
            override val isShownDivider = false
        }

        val type = InlineOptionTypeBuilder(source).build()

        // With a chevron in the source, the right icon tag becomes _iconRight, where the defaults
        // leave it null.
        assertEquals("_iconRight", type.iconRightTesTag)
        assertTrue(type.isSelectable && type.isShownChevron)
    }
}
