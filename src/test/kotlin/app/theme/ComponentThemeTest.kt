package app.theme

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.VisualTransformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The component defaults: plain keyboard options and no visual transformation, no label, active.
 */
class ComponentThemeTest {

    @Test
    fun defaultsArePlainAndActive() {
        assertEquals(KeyboardOptions.Default, ComponentTheme.foundationStyle)
        assertEquals(VisualTransformation.None, ComponentTheme.inputConfig)
        assertNull(ComponentTheme.defaultLabel)
        assertEquals(ComponentState.ActiveState, ComponentTheme.activeState)
    }
}
