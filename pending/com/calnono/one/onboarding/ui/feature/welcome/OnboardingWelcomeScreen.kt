/*
 * Builds the onboarding welcome screen as a `StepScaffold`: a top area with an optional language
 * link, a centred title, a text link, a Lottie illustration and language texts, and a bottom bar
 * with one or two buttons. `OnboardingWelcomeCompose` is the entry point and splits its callbacks
 * between the two private-area builders. Nothing here holds state of its own; the only remembered
 * state is the Lottie composition and its progress. All visible strings come from `StringLoader`,
 * and `WelcomeTexts` supplies the tag names used by tests and accessibility.
 */
package com.calnono.one.onboarding.ui.feature.welcome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.s
import androidx.compose.ui.text.style.TextAlign
import animations.OnboardingAnimations
import button.ButtonAction
import button.ButtonText
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.ThemeConfig
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkActionsBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkContentBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.button.ending.PelmeTorConfig
import com.calnono.flame.components.view.v2.button.ending.PelmeTorLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorStyle
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import drawables.IconResources
import extensions.accessibilityTag
import extensions.formatLanguageCode
import icons.FlameIcon
import scaffold.StepScaffold
import strings.OnboardingStrings
import texts.WelcomeTexts
import theme.FlameTheme
import typography.FlameTypography

@Composable
@Suppress("LongParameterList")
fun OnboardingWelcomeCompose(
    textLoader: CharSequence,
    currentDefaultLanguage: Language?,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onLinkAction: () -> Unit,
    isAccelerated: Boolean,
    onAccelerateAction: () -> Unit,
    theme: FlameTheme = ThemeConfig.defaultTheme()
) {
    // A new `WelcomeTexts` is created on every recomposition because it is not wrapped in
    // `remember`; it is only read for tag names here.
    val texts = WelcomeTexts()

    // The callbacks cross over: the caller's `onPrimaryAction` is used by the text link in the top
    // content, while the caller's `onSecondaryAction` becomes the bottom bar's `onPrimaryAction`
    // and drives the full-width main button.
    StepScaffold(
        topContent = {
            WelcomeTopContent(textLoader, currentDefaultLanguage, texts, onPrimaryAction, onLinkAction, theme)
        },
        bottomBar = {
            WelcomeBottomContent(texts, currentDefaultLanguage, onSecondaryAction, isAccelerated, onAccelerateAction, theme)
        }
    )
}

@Suppress("LongParameterList")
@Composable
fun WelcomeBottomContent(
    texts: WelcomeTexts,
    currentDefaultLanguage: Language?,
    onPrimaryAction: () -> Unit,
    isAccelerated: Boolean,
    onAccelerateAction: () -> Unit,
    theme: FlameTheme = ThemeConfig.defaultTheme()
) {
    // The main button is always shown, and it is the only one when `isAccelerated` is false. Its
    // test tag is `texts.getStarted`.
    FlamePelmeTor(
        testTag = texts.getStarted,
        text = ButtonText(StringLoader.getString(OnboardingStrings.welcome_primary_button).text),
        config = PelmeTorConfig(layout = PelmeTorLayout.Expanded(true)),
        action = ButtonAction(onPrimaryAction),
        modifier = Modifier.padding(top = theme.spacing.large)
    )

    // The second button appears only when `isAccelerated` is true. It uses the secondary style
    // with a smaller top gap and calls `onAccelerateAction`, not `onPrimaryAction`.
    if (isAccelerated) {
        FlamePelmeTor(
            testTag = texts.languageBottomSheet,
            text = ButtonText(StringLoader.getString(OnboardingStrings.welcome_secondary_button).text),
            config = PelmeTorConfig(
                layout = PelmeTorLayout.Expanded(true),
                style = PelmeTorStyle.Secondary
            ),
            action = ButtonAction(onAccelerateAction),
            modifier = Modifier.padding(top = theme.spacing.medium)
        )
    }
}

/**
 * This is declared on `ColumnScope` so the `Modifier.weight` spacers below can share out the
 * scaffold's spare height.
 */
@Suppress("LongParameterList", "ComplexMethod")
@Composable
private fun ColumnScope.WelcomeTopContent(
    textLoader: CharSequence,
    currentDefaultLanguage: Language?,
    texts: WelcomeTexts,
    onPrimaryAction: () -> Unit,
    onLinkAction: () -> Unit,
    theme: FlameTheme = ThemeConfig.defaultTheme()
) {
    // If `currentDefaultLanguage` or either nested `language` is null, the whole language link is
    // skipped and the rest of the screen still renders.
    @Suppress("IncompleteDestructuring")
    currentDefaultLanguage?.language?.language?.let { actualLanguage ->
        val accessibility = ActionLinkAccessibilityBuilder().apply {
            // Screen readers hear the language's display name substituted into the description
            // string, while sighted users see only the formatted code set below.
            contentDescription(
                StringLoader.getString(
                    OnboardingStrings.language_link_description,
                    arrayOf(StringReplacement.value().setValue(currentDefaultLanguage.defaultDisplayLanguage))
                ).toString()
            )
            // The link is flagged as a button for accessibility, so it is announced as one even
            // though it is drawn as a link.
            button(true)
        }.build()
        val content = ActionLinkContentBuilder().apply {
            // The visible label is the language value after `formatLanguageCode`, shown with the
            // icon placed to its right.
            text(formatLanguageCode(actualLanguage).s())
            icon(
                ActionLinkIconBuilder().apply {
                    image(FlameIcon.Drawable(IconResources.language_link))
                    position(IconPosition.RIGHT)
                }.build()
            )
        }.build()
        FlameActionLink(
            content = content,
            actions = ActionLinkActionsBuilder().apply { onClick(onLinkAction) }.build(),
            accessibility = accessibility
        )
    }

    // This spacer and the one at the end both have weight 1f, so leftover height is split evenly.
    // For example, 200 units spare gives 100 above and 100 below, which keeps the column
    // vertically centred.
    Spacer(modifier = Modifier.weight(1f))
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.g()
    ) {
        // The title text and its accessibility tag each load the same string with `textLoader`
        // substituted. If the placeholder or the argument changes, both calls must change
        // together.
        Text(
            text = StringLoader.getString(
                OnboardingStrings.welcome_title,
                arrayOf(StringReplacement.value().setValue(textLoader))
            ),
            modifier = Modifier
                .padding(bottom = theme.spacing.medium)
                .accessibilityTag(
                    texts.welcomeTitle,
                    StringLoader.getString(
                        OnboardingStrings.welcome_title,
                        arrayOf(StringReplacement.value().setValue(textLoader))
                    ).text
                ),
            textAlign = TextAlign.a(),
            style = FlameTypography.headline()
        )

        // The link's content description matches its visible text, so the spoken and shown labels
        // stay the same.
        val linkAccessibility = ActionLinkAccessibilityBuilder().apply {
            contentDescription(StringLoader.getString(OnboardingStrings.welcome_action_link).text)
            button(true)
        }.build()
        val linkContent = ActionLinkContentBuilder().apply {
            text(StringLoader.getString(OnboardingStrings.welcome_action_link))
        }.build()
        FlameActionLink(
            content = linkContent,
            actions = ActionLinkActionsBuilder().apply { onClick(onPrimaryAction) }.build(),
            accessibility = linkAccessibility,
            testTag = texts.actionLink
        )

        // The composition loads from a raw resource and is null until it is ready, so the
        // animation draws nothing at first.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(OnboardingAnimations.welcome)
        )
        // `Progress(max = 0.8f)` plays from the start to 80% of the animation. With the default
        // single iteration it then stops and holds that last frame.
        val progress by animateLottieCompositionAsState(
            composition,
            clipSpec = LottieClipSpec.Progress(max = 0.8f)
        )
        // Progress is passed as a lambda, so it is read when drawing. The logo tag is given no
        // description text.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .accessibilityTag(texts.logo, null)
                .padding(vertical = theme.spacing.medium)
                .size(theme.spacing.illustrationSize)
        )

        // The language title and the description below it are each tagged with the same string
        // they display, so tests and screen readers match the visible text.
        Text(
            modifier = Modifier
                .padding(horizontal = theme.spacing.small)
                .accessibilityTag(
                    texts.titleLanguage,
                    StringLoader.getString(OnboardingStrings.language_title).text
                ),
            text = StringLoader.getString(OnboardingStrings.language_title),
            color = Color.a(),
            textAlign = TextAlign.a(),
            style = FlameTypography.title()
        )
        Text(
            modifier = Modifier
                .padding(top = theme.spacing.small)
                .accessibilityTag(
                    texts.descriptionLanguage,
                    StringLoader.getString(OnboardingStrings.language_description).text
                ),
            text = StringLoader.getString(OnboardingStrings.language_description),
            color = Color.a(),
            textAlign = TextAlign.a(),
            style = FlameTypography.body()
        )
    }
    // This second equal-weight spacer balances the one above the column.
    Spacer(modifier = Modifier.weight(1f))
}
