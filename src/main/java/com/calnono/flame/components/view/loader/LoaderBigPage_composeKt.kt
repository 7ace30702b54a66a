/*
 * Draws a full-screen loading page in a ConstraintLayout. A caller-supplied animation is centred
 * on a guideline near the top, optional title and subtitle texts sit below it, and an optional
 * footer icon and text are pinned to the bottom. The theme supplies the colours and spacing, and
 * every test tag is testTag plus a suffix. For accessibility, the animation is hidden, the title
 * and subtitle are read as one joined description on their column, and the footer text is
 * announced on its own.
 */
package com.calnono.flame.components.view.loader

import accessibility.tag as accessibleTag
import accessibility.hiddenForAccessibility as hideFromAccessibility
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.calnono.flame.components.theme.config.FlameConfigState
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import app.theme.text.FlameComposeTextStyle

/** Flame Compose loader big page
 * @param animation loader animation
 * @param modifier modifier
 * @param title page title
 * @param subtitle page subtitle
 * @param footer footer disclaimer text
 * @param footerIcon footer disclaimer Drawable identifier
 * @param alpha alpha applied to the background color
 * @param theme custom theme, default is FlameConfigState.config
 * @param testTag test tag for UI test automation
 * @param fontScaling if set to true font scaling is enabled in text elements, disabled by default
 */
@Composable
fun LoaderBigPage(
    animation: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    subtitle: AnnotatedString? = null,
    footer: AnnotatedString? = null,
    @DrawableRes footerIcon: Int? = null,
    alpha: Float = 0.96F,
    theme: FlameTheme = FlameConfigState.config,
    testTag: String = "loaderBigPage",
    fontScaling: Boolean = false
) {
    // The background is applied before the padding, so the tinted colour (the loader background
    // with its alpha replaced, 0.96 by default) fills the whole screen. The horizontal and bottom
    // padding then only inset the children.
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(theme.color.loaderBackground().copy(alpha = alpha))
            .padding(horizontal = theme.spacing.pagePadding())
            .padding(bottom = theme.spacing.pagePadding())
    ) {
        // The guideline sits at 30% of the layout height from the top, for example 240 px down in
        // an 800 px tall layout.
        val guideTop = createGuidelineFromTop(0.3f)
        val animationRef = createRef()
        // The animation is centered on the guideline
        Box(
            Modifier.constrainAs(animationRef) {
                start.linkTo(parent.start)
                top.linkTo(guideTop)
                bottom.linkTo(guideTop)
                end.linkTo(parent.end)
            }.accessibleTag(tag = "${testTag}_animation")
                .hideFromAccessibility()
        ) {
            animation()
        }
        // The column and its constraint reference are only created when at least one text exists,
        // so a page with neither text has no empty column.
        if (title != null || subtitle != null) {
            Column(
                verticalArrangement = Arrangement.spacedBy(theme.spacing.textSpacing()),
                modifier = Modifier
                    .constrainAs(createRef()) {
                        start.linkTo(parent.start)
                        // The text starts one pagePadding below the animation's bottom edge.
                        // Because the animation is centred on the guideline, a taller animation
                        // pushes the text further down.
                        top.linkTo(animationRef.bottom, margin = theme.spacing.pagePadding())
                        end.linkTo(parent.end)
                    }
                    .accessibleTag(tag = "", contentDescription = listOfNotNull(title, subtitle).joinToString(" "))
            ) {
                // run exposes the AnnotatedString as this. Each Text is hidden from accessibility
                // because the parent column already carries the joined description, for example
                // "Loading" and "Please wait" become "Loading Please wait". If only one text is
                // present, the description is just that string.
                title?.run {
                    Text(
                        text =this,
                        style = FlameComposeTextStyle
                            .h4Bold(fontScaling),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .accessibleTag("${testTag}_title")
                            .hideFromAccessibility()
                    )
                }
                subtitle?.run {
                    Text(
                        text = this,
                        style = FlameComposeTextStyle
                            .h5Regular(fontScaling),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .accessibleTag("${testTag}_subtitle")
                            .hideFromAccessibility()
                    )
                }
            }
        }
        // The footer row is always composed and pinned to the parent bottom, even when both footer
        // and footerIcon are null. fillMaxWidth together with Arrangement.Center centres whichever
        // items are present.
        Row (
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth().constrainAs(createRef()) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
        ) {
            // The icon has a null contentDescription and is tinted with theme.color.iconTint. The
            // footer text that follows it is what screen readers announce.
            footerIcon?.run {
                Image(
                    painter = FlameImage.Resource(this).painter(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = FlameConfigState.config.spacing.iconPadding())
                        .accessibleTag("${testTag}_iconLeft"),
                    colorFilter = ColorFilter.tint(theme.color.iconTint)
                )
            }
            // The footer text is not hidden. Its contentDescription is the plain String from
            // footer.text, so the AnnotatedString's styling does not reach accessibility services.
            footer?.run {
                Text(
                    this,
                    style = FlameComposeTextStyle
                        .captionRegular(fontScaling),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .accessibleTag(
                            tag = "${testTag}_footerText",
                            contentDescription = this.text
                        )
                )
            }
        }
    }
}
