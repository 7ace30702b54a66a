package com.calnono.flame.components.view.loader

import accessibility.accessible
import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme
import app.theme.text.FlameComposeTextStyle

/**
 * LoaderPrimary Composable
 *
 * Composable function which displays the given content with an optional title and subtitle below it
 *
 * @param content               Content shown in the animation box
 * @param title                 Text to display
 * @param subtitle              Text to display in subtitle
 * @param style                 Theme used for the spacing, defaults to the current config
 * @param tagPrefix             Prefix of the test tags
 * @param paddingTop            Horizontal padding of the loader
 * @param bold                  Passed to the title and subtitle text styles
 *
 */
@Composable
fun LoaderPrimary(
    content: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    subtitle: AnnotatedString? = null,
    style: FlameTheme = FlameConfigState.config,
    tagPrefix: String = "loaderPrimary",
    paddingTop: Dp = style.spacing.defaultSpacing(),
    bold: Boolean = true
) {

    // Only horizontal padding is applied; vertical is fixed at zero. Despite its name, paddingTop
    // defaults to defaultSpacing taken from style, so passing a different style also changes the
    // default padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = paddingTop, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(
            style.spacing.sectionSpacing()
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tagged "${tagPrefix}_animation". The caller's content is centred inside this box.
        Box(
            modifier = Modifier
                .tag("${tagPrefix}_animation")
                .accessible(),
            contentAlignment = Alignment.Center,
            content = content
        )
        // The inner column is emitted only when there is text. Otherwise the outer spacedBy would
        // add a sectionSpacing gap under the animation box with nothing below it.
        if (title != null || subtitle != null) {
            Column(
                verticalArrangement = Arrangement.spacedBy(style.spacing.defaultSpacing()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                title?.let {
                    // With the default prefix the tag is "loaderPrimary_title". The tag also
                    // receives the title's plain text, without its styling.
                    Text(
                        modifier = Modifier.tag(
                            "${tagPrefix}_title",
                            title.text
                        ),
                        text = title,
                        style = FlameComposeTextStyle.h4Bold(bold),
                        textAlign = TextAlign.Center,
                    )
                }
                subtitle?.let {
                    // The same bold flag reaches h5Regular, so title and subtitle always share it.
                    Text(
                        modifier = Modifier.tag(
                            "${tagPrefix}_subtitle",
                            subtitle.text
                        ),
                        text = subtitle,
                        style = FlameComposeTextStyle.h5Regular(bold),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
