/*
 * Composes one skeleton holding a column with three kinds of placeholder, each given a tag and a
 * size. It then checks their measured sizes and how many distinct providers the content lambda was
 * given. The lambda may run again on recomposition, so the providers are gathered in a set rather
 * than a list.
 */
package ui.heightadjusted

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A skeleton hands one brush provider to all its placeholders, which keep the sizes they are given.
 */
@RunWith(RobolectricTestRunner::class)
class SkeletonTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun placeholdersShareOneProviderAndKeepTheirSizes() {
        // Being a set, equal providers from several compositions count once; a size of 1 then
        // means every call got an equal provider.
        val providers = mutableSetOf<ShapeProvider>()
        compose.setContent {
            Skeleton { shapeProvider ->
                providers += shapeProvider
                Column {
                    SkeletonItem(shapeProvider, Modifier.size(96.dp, 24.dp).testTag("bar"))
                    SkeletonCircleItem(shapeProvider, Modifier.size(40.dp).testTag("circle"))
                    SkeletonPelmeTor(shapeProvider, Modifier.size(120.dp, 48.dp).testTag("button"))
                }
            }
        }
        // Each placeholder keeps the size from its own modifier: 96 by 24, 40 wide, and 48 high.
        compose.onNodeWithTag("bar").assertWidthIsEqualTo(96.dp).assertHeightIsEqualTo(24.dp)
        compose.onNodeWithTag("circle").assertWidthIsEqualTo(40.dp)
        compose.onNodeWithTag("button").assertHeightIsEqualTo(48.dp)
        assertTrue(providers.size == 1)
    }
}
