/*
 * Builds values with the selector builders, seeds new builders from built values, and compares the
 * results. Equality of built values is what shows that a copy kept every field.
 */
package mitevik

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import com.calnono.flame.components.view.v2.selectable.mitevik.MiteVikType
import theme.ButtonColorScheme

/**
 * The selector's builders: descriptions start empty and copy a source; the decoration defaults to a
 * radio button with the scheme's colours, and keeps a style and type it is given.
 */
class MiteVikBuildersTest {

    @Test
    fun descriptionsCopySourceAndStartEmpty() {
        val empty = SelectorDescriptionsBuilder().build()
        assertNull(empty.contentDescription)
        assertNull(empty.selectedDescription)

        val set = SelectorDescriptionsBuilder().apply {
            setContentDescription("Account")
            setSelectedDescription("Selected")
        }.build()
        // The copy starts from the values in "set". Adding the unselected text keeps the other
        // two.
        val copy = SelectorDescriptionsBuilder(set).apply { setUnselectedDescription("Not selected") }.build()
        assertEquals("Account", copy.contentDescription)
        assertEquals("Selected", copy.selectedDescription)
        assertEquals("Not selected", copy.unselectedDescription)
        // A builder seeded from a value, with nothing changed, builds an equal value.
        assertEquals(set, SelectorDescriptionsBuilder(set).build())
    }

    @Test
    fun decorationDefaultsToRadioButtonWithSchemeColours() {
        // A default scheme gives the colours the default style is expected to return.
        val scheme = ButtonColorScheme()
        val decoration = MiteVikDecorationBuilder().build()
        assertEquals(MiteVikType.RADIOBUTTON, decoration.type)
        // Style colours are functions of a scheme. The default style hands back the scheme's
        // border colour and disabled colour.
        assertEquals(scheme.borderColor, decoration.style.borderColor(scheme))
        assertEquals(scheme.disabledColor(), decoration.style.disabledColor(scheme))

        val style = MiteVikStyleBuilder(decoration.style).build()
        // A decoration builder seeded from a decoration keeps its style, equal to a style rebuilt
        // from the same source.
        assertEquals(style, MiteVikDecorationBuilder(decoration).build().style)
    }
}
