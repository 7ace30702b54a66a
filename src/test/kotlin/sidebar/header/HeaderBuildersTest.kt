/*
 * Builders are set up inside apply blocks and either start empty or start from an existing
 * instance, whose values are then overridden. Results are compared with assertEquals, so a copy
 * with no changes must equal its source.
 */
package sidebar.header

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The sidebar header builders: the data copies a source's values (explicit nulls too) and needs
 * its navigation bar; the decoration needs its bar type and starts with labels and info hidden.
 */
class HeaderBuildersTest {

    /**
     * Shared labels titled "Menu", passed in as the navigation bar and expected back by equality.
     */
    private val labels = NavigationBarLabelsBuilder().apply { setTitle(AnnotatedString("Menu")) }.build()

    @Test
    fun dataCopiesSourceAndRequiresNavigationBar() {
        val built = HeaderDataBuilder().apply {
            setNavigationBar(labels)
            setUserName(AnnotatedString("Ana"))
            setActionLinkText(AnnotatedString("Edit profile"))
        }.build()
        assertEquals(AnnotatedString("Ana"), built.userName)
        assertEquals(labels, built.navigationBar)

        // Copying `built` and then setting actionLinkText to null must replace the copied text
        // instead of ignoring the null.
        val copy = HeaderDataBuilder(built).apply { setActionLinkText(null) }.build()
        assertNull(copy.actionLinkText)
        assertEquals(AnnotatedString("Ana"), copy.userName)
        // A copy with no changes equals its source.
        assertEquals(built, HeaderDataBuilder(built).build())

        val missing = runCatching { HeaderDataBuilder().build() }.exceptionOrNull()
        // This is the exception Kotlin throws when a lateinit property is read before it is set.
        assertEquals(UninitializedPropertyAccessException::class.java, missing?.javaClass)
    }

    @Test
    fun decorationNeedsBarTypeAndHidesLabelsByDefault() {
        val decoration = HeaderDecorationBuilder().apply {
            setNavigationBarType(NavigationBarDecoration.TitleClose)
            // An explicit null background, which the check below expects to stay null.
            setBackground(null)
        }.build()
        assertEquals(NavigationBarDecoration.TitleClose, decoration.navigationBarType)
        assertFalse(decoration.isLabelVisible)
        assertFalse(decoration.isInfoVisible)
        assertNull(decoration.background)

        val labelled = HeaderDecorationBuilder(decoration).apply { setLabelVisible(true) }.build()
        assertEquals(true, labelled.isLabelVisible)
        // Building without a bar type throws; only the presence of an exception is checked, not
        // its type.
        assertNotNull(runCatching { HeaderDecorationBuilder().build() }.exceptionOrNull())
    }
}
