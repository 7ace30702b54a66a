/*
 * Builds a logout confirmation screen in Compose: a centred title and question, an optional
 * remotely loaded image, and a stay/exit button pair, plus a factory for the dialog fragment that
 * hosts it. The caller's callbacks pass straight through to the image and the two buttons, so this
 * code holds no logout logic of its own. Two remembered values drive recomposition: a failure flag
 * that removes the image block for good, and an orientation value reported by
 * SegmentedControlHelper that picks one of three button layouts.
 */
package com.calnono.one.logout.ui

import alert.BottomSheetFactory
import resources.ResourceIds
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle
import accessibility.withAutomationTag
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnono.flame.components.utils.SegmentedControlHelper
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import l2.g_2

@Composable
fun OneLogoutView(
    imageUrl: String?,
    imageAccessibilityDescription: String,
    onImageClick: () -> Unit,
    onStayClicked: () -> Unit,
    onExitClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(AppColorPalette.backgroundColor)
            .padding(bottom = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both texts are focusable so focus traversal can land on them, and their automation tags
        // give tests stable handles that don't depend on the localized strings.
        Text(
            text = stringResource(ResourceIds.logoutCloseMessage),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .focusable()
                .withAutomationTag(tag = "exit_label_exitTheApplication"),
            color = AppColorPalette.titleTextColor,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            style = OneTextStyle.titleStyle(true)
        )

        Text(
            text = stringResource(ResourceIds.logoutCloseQuestion),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .focusable()
                .withAutomationTag(tag = "exit_text_exitTheApplication"),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            style = OneTextStyle.oneB300Regular(true)
        )

        // The remember has no key, so once this turns true it stays true for the life of this
        // composition, and the image block is skipped even if a different imageUrl is passed
        // later.
        val isImageError = remember { mutableStateOf(false) }
        // A null URL shows no image and also drops the 16dp spacer above it, so the question text
        // is followed only by the 26dp spacer.
        if (imageUrl != null && !isImageError.value) {

            // The painter loads asynchronously, and reading painter.state below makes this block
            // recompose on each state change: loading, then success or error.
            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .r(g_2.d)
                    .build()
            )
            // This spacer is placed as soon as a URL is present, so the 16dp gap shows while the
            // image is still loading.
            Spacer(modifier = Modifier.size(16.dp))
            // Loading and empty states draw nothing yet; an error sets the flag, and on the next
            // recomposition the whole block, spacer included, is removed.
            when (painter.state) {
                is AsyncImagePainter.State.Error -> isImageError.value = true
                is AsyncImagePainter.State.Success -> {
                    // The ratio comes from the image's intrinsic pixel size, e.g. 400 wide by 200
                    // high gives 2.0, a landscape image twice as wide as tall.
                    val ratio = painter.intrinsicSize.width / painter.intrinsicSize.height
                    // A non-positive ratio, such as from a zero-width image, is treated like a
                    // load error so later compositions leave the image out.
                    isImageError.value = (ratio <= 0)
                    LogoutImage(painter, imageAccessibilityDescription, onImageClick, ratio)
                }
                else -> {
                }
            }
        }
        Spacer(modifier = Modifier.size(26.dp))
        // This stays null until the helper's callback reports a value, so the first layout uses
        // the null branch below.
        val orientation = remember { mutableStateOf<Boolean?>(null) }
        SegmentedControlHelper.render(
            onOrientationChanged = { orientation.value = it },
            modifier = Modifier
                // empty click handler consumes taps on the buttons area
                .clickable { }
                .fillMaxWidth()
                .padding(horizontal = 36.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            // Only the true branch passes isEnabled = true; the null and false branches keep the
            // default false for ButtonLayout.Large.
            when (orientation.value) {
                null -> {
                    // Before any orientation is known, both buttons wrap their content, with an
                    // 8dp end padding and a 16dp spacer between them.
                    StayButton(
                        onStayClicked,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(end = 8.dp)
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    ExitButton(onExitClicked, modifier = Modifier.wrapContentWidth())
                }
                // Here the buttons are full width and stacked, with exit below stay after a 16dp
                // top padding.
                true -> {
                    StayButton(
                        onClick = onStayClicked,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 8.dp),
                        isEnabled = true
                    )
                    ExitButton(
                        onExitClicked,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        isEnabled = true
                    )
                }
                false -> {
                    // Equal weights of 1f split the row width evenly between the two buttons after
                    // the 16dp gap.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        StayButton(
                            onStayClicked,
                            modifier = Modifier
                                .wrapContentWidth()
                                .weight(1f)
                        )
                        ExitButton(
                            onExitClicked,
                            modifier = Modifier
                                .wrapContentWidth()
                                .weight(1f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * A null or empty description falls back to the imageExpansion string, so screen readers always
 * get a label. With indication null a tap gives no visual ripple, but Role.Button still announces
 * the image as clickable. weight(1f, fill = false) caps the image at the column height left over
 * without forcing it to fill that space. matchHeightConstraintsFirst sizes from the height first,
 * so a tall image shrinks to fit instead of pushing the buttons off screen.
 */
@Composable
private fun ColumnScope.LogoutImage(
    painter: AsyncImagePainter,
    accessibilityDescription: String?,
    onImageClick: () -> Unit,
    ratio: Float,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    Image(
        painter = painter,
        contentDescription = accessibilityDescription?.takeIf { it.isNotEmpty() }
            ?: stringResource(ResourceIds.imageExpansion),
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = onImageClick
            )
            .weight(1f, fill = false)
            .aspectRatio(ratio, matchHeightConstraintsFirst = true)
            .align(Alignment.CenterHorizontally)
            .withAutomationTag(tag = "logOutImg"),
        contentScale = ContentScale.Fit
    )
}

/**
 * Shows the primary-styled exit button. Its visible title comes from StringLoader, while its
 * content description is the separate logoutExit string, so the spoken label can differ from the
 * visible text.
 */
@Composable
fun ExitButton(
    onClick: () -> Unit,
    modifier: Modifier,
    isEnabled: Boolean = false
) {
    FlamePelmeTor(
        data = PelmeTorData(
            title = StringLoader.getString(ResourceIds.exitTitle).toString()
        ),
        decoration = ButtonDecoration(
            layout = ButtonLayout.Large(isEnabled),
            type = PelmeTorType.Primary
        ),
        interaction = PelmeTorInteraction(
            onClick = onClick
        ),
        modifier = modifier,
        accessibility = PelmeTorAccessibility(
            contentDescription = stringResource(ResourceIds.logoutExit),
            fontScaling = true,
        ),
        testTag = "pelmeTor_logoutExit"
    )
}

/**
 * Mirrors ExitButton with the secondary style, the stayTitle text, the logoutStay description and
 * its own test tag, so the two buttons differ in emphasis.
 */
@Composable
fun StayButton(
    onClick: () -> Unit,
    modifier: Modifier,
    isEnabled: Boolean = false
) {
    FlamePelmeTor(
        data = PelmeTorData(
            title = StringLoader.getString(ResourceIds.stayTitle).toString()
        ),
        decoration = ButtonDecoration(
            layout = ButtonLayout.Large(isEnabled),
            type = PelmeTorType.Secondary
        ),
        interaction = PelmeTorInteraction(
            onClick = onClick
        ),
        modifier = modifier,
        accessibility = PelmeTorAccessibility(
            contentDescription = stringResource(ResourceIds.logoutStay),
            fontScaling = true,
        ),
        testTag = "pelmeTor_logoutStay"
    )
}

/**
 * Creates the hosting dialog through BottomSheetFactory for OneLogoutFragment. A title resource is
 * set, yet the header and close button are both hidden, so the user can leave only through the
 * stay and exit buttons that OneLogoutView draws.
 */
fun createFragment(): DialogFragment {
    return BottomSheetFactory.newInstance(OneLogoutFragment::class.java).apply {
        setTitleRes(ResourceIds.closeSesionTitle)
        setShowCloseButton(false)
        setShowHeader(false)
    }
}
