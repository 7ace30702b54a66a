/*
 * Holds composable lambdas for the popular-dates section, each used as the content of one
 * lazy-list item: a title and subtitle header, an empty-state block, and two 20 dp spacers. The
 * header loads its text from string resources, and each Text is tagged with the same resolved
 * string it shows. Typography and spacing are read from FlameConfigState.config at composition
 * time. The lambdas are vals on an object, so each is created once and the same instance is reused
 * wherever it is passed.
 */
package app.ui.popular

import accessibility.plainToAnnotatedString
import accessibility.tagWithValue
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torladex.tags.TorlaDexDateComparisonConfigTags
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import emptystate.OneEmptyState

internal object PopularDatesItems {

    /**
     * The tag value is the loaded string, so a lookup by tag also sees the displayed text.
     * focusable() lets focus navigation stop on each heading.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        val titleText = StringLoader.loadAnnotatedString(id = ResourceIds2.popularDatesTitle)
        androidx.compose.foundation.layout.Column(
            modifier =
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = titleText,
                modifier =
                Modifier
                    .tagWithValue(
                        TorlaDexDateComparisonConfigTags().popularDatesTitle,
                        titleText.toString()
                    )
                    .focusable(),
                style =
                    FlameConfigState.config
                        .typography
                        .titleTextStyle(true)
            )
            // titleSpacing separates the title from the subtitle. sectionSpacing() below the
            // subtitle separates the whole header from the items that follow.
            Spacer(modifier = Modifier.height(FlameConfigState.config.spacing.titleSpacing))
            val subTitleText = StringLoader.loadAnnotatedString(id = ResourceIds2.popularDatesSubtitle)
            Text(
                text = subTitleText,

                modifier =
                Modifier
                    .tagWithValue(
                        TorlaDexDateComparisonConfigTags().popularDatesSubtitle,
                        subTitleText.toString()
                    )
                    .focusable(),
                style =
                    FlameConfigState.config
                        .typography
                        .subtitleTextStyle(true)
            )
            Spacer(modifier = Modifier.height(FlameConfigState.config.spacing.sectionSpacing()))
        }
    }

    /**
     * The empty state has a fixed height of 200 dp. Its tagDescription gets the resource id itself
     * rather than a loaded string.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        OneEmptyState(
            modifier = Modifier.height(200.dp),
            description = plainToAnnotatedString(""),
            tagDescription = ResourceIds2.popularDatesEmptyState,
        )
    }

    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    val lambda4: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

}
