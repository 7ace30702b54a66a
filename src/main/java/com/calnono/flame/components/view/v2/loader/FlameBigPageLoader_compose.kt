/*
 * Draws a full-screen loading overlay: a tinted background, an animation slot, a centred title
 * with an optional subtitle, and an optional footer row at the bottom. FlameBigPageLoader arranges
 * these pieces with a ConstraintLayout. It sizes, colours and styles them from the FlameTheme it
 * is given and from the decoration and accessibility settings. Before building the animation box,
 * it calls getAnimationContent to decide what goes inside. That choice is between the caller's
 * animation and a static image, depending on whether the device has animations disabled.
 */
package com.calnono.flame.components.view.v2.loader

import accessibility.tag as automationTag
import accessibility.hiddenForTalkBack
import accessibility.hiddenForAccessibility as hideFromAccessibility
import accessibility.isAnimationDisabled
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
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme
import com.calnono.flame.components.view.v2.loader.BigPageLoaderAccessibility as LoaderAccessibility
import com.calnono.flame.components.view.v2.loader.BigPageLoaderData as LoaderData
import com.calnono.flame.components.view.v2.loader.BigPageLoaderDecoration as LoaderDecoration

/**
 * Composable function that represents a full-page loader.
 * The animation sits on a guideline at 30% of the height, the title and optional subtitle
 * go below it and the optional footer is pinned to the bottom.
 *
 * @param data The LoaderData object containing the loader information.
 */
@Composable
fun FlameBigPageLoader(
    modifier: Modifier = Modifier,
    accessibility: LoaderAccessibility = LoaderAccessibility(),
    data: LoaderData,
    decoration: LoaderDecoration = LoaderDecoration(),
    testTag: String = "bigPageLoader",
    theme: FlameTheme = FlameConfigState.config,
    animation: @Composable BoxScope.() -> Unit
) = ConstraintLayout(
    modifier = modifier
        .fillMaxSize()
        .background(color = theme.decisionColors.backgroundOverlay.copy(alpha = decoration.opacity))
        .padding(horizontal = theme.spacing.pageMargin)
        .padding(bottom = theme.spacing.pageMargin)
        .then(
            if(accessibility.contentDescription != null)
                Modifier.hiddenForTalkBack(true)
            else
                Modifier
        )
        .semantics(mergeDescendants = true) {
            // The description is set only when one is supplied. The same non-null check decides
            // whether hiddenForTalkBack is applied above, so both modifiers always change
            // together.
            accessibility.contentDescription?.let {
                contentDescription = it
            }
        }
        .automationTag(testTag)
) {
    // The guideline sits at 30% of the layout's height after padding. For example, with 800dp of
    // usable height it falls at 240dp.
    val guideline = createGuidelineFromTop(0.3f)

    // This reference gets its own name because the text column below anchors to its bottom edge.
    val circularLoader = createRef()

    Box(
        modifier = Modifier
            .constrainAs(circularLoader) {
                start.linkTo(parent.start)
                // Top and bottom are both linked to the same guideline, which centres the box
                // vertically on it. Half of the animation therefore sits above the 30% line.
                top.linkTo(guideline)
                bottom.linkTo(guideline)
                end.linkTo(parent.end)
            }
            .automationTag("${testTag}_animation")
            .hideFromAccessibility(),
        content = getAnimationContent(
            animation = animation,
            data = data,
            theme = theme,
        )
    )

    Column(
        modifier = Modifier.constrainAs(createRef()) {
            start.linkTo(parent.start)
            // The text block starts pageMargin below the animation's bottom edge, so a taller
            // animation pushes the title further down.
            top.linkTo(circularLoader.bottom, margin = theme.spacing.pageMargin)
            end.linkTo(parent.end)
        },
        verticalArrangement = Arrangement.spacedBy(theme.spacing.textSpacing()),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.title,
            modifier = Modifier
                .fillMaxWidth()
                .automationTag("${testTag}_title"),
            textAlign = TextAlign.Center,
            style = theme.decisionTypography.title.invoke(accessibility.fontScaling),
        )

        // When there is no subtitle, nothing is added. spacedBy only puts space between children,
        // so no stray gap is left under the title.
        data.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .automationTag("${testTag}_subtitle"),
                textAlign = TextAlign.Center,
                style = theme.decisionTypography.body.invoke(accessibility.fontScaling),
            )
        }
    }

     // The footer row exists only when footer text is present. A footerImage with no footer text
     // is never shown.
     if (data.footer != null) {
         Row(
             modifier = Modifier
                 .fillMaxWidth()
                 .constrainAs(createRef()) {
                     start.linkTo(parent.start)
                     end.linkTo(parent.end)
                     // footerMargin adds to the bottom pageMargin padding already applied to the
                     // whole layout.
                     bottom.linkTo(parent.bottom, margin = theme.spacing.footerMargin)
                 },
             horizontalArrangement = Arrangement.Center,
             verticalAlignment = Alignment.CenterVertically
         ) {
             // The optional icon is tinted with theme.color.iconTint and placed before the text
             // with iconSpacing after it. It has no content description of its own.
             data.footerImage?.let { image ->
                 Image(
                     painter = image.painter,
                     contentDescription = null,
                     modifier = Modifier.padding(end = theme.spacing.iconSpacing),
                     colorFilter = ColorFilter.tint(theme.color.iconTint)
                 )
             }

             Text(
                 text = data.footer,
                 modifier = Modifier
                     .automationTag("${testTag}_footerText"),
                 textAlign = TextAlign.Center,
                 style = theme.decisionTypography.body.invoke(accessibility.fontScaling),
             )
         }
     }
}

/**
 * Returns the content lambda for the animation box. This is the caller's animation when animations
 * are enabled, otherwise a lambda that draws the fallback image.
 */
@Composable
private fun getAnimationContent(
    animation: @Composable BoxScope.() -> Unit,
    data: LoaderData,
    theme: FlameTheme
): @Composable BoxScope.() -> Unit {

    // The setting is read from the current Context on every composition of this function, so the
    // returned lambda follows the device setting when it recomposes.
    val isAnimationDisabled = LocalContext.current.isAnimationDisabled()

    return if (isAnimationDisabled){
        {
            // When animations are disabled and noAnimationImage is null, the box is left empty.
            data.noAnimationImage?.let { inputImage ->
                Image(
                    painter = inputImage.painter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(theme.spacing.imageSize)
                )
            }
        }
    }else{
        animation
    }
}
