package kids.onboarding.welcome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import kids.onboarding.steps.KidsOnboardingWelcomeStep
import kids.onboarding2.FontScaledLayout
import accessibility.applySemantics
import accessibility.toAnnotatedString
import theme.FlameTheme
import ui.resources2.DrawableIds
import app.ui.wrapper.FlameImage
import app.ids3.IconKeys
import app.resources5.ResourceIds2
import animations.AnimationIds

/**
 * Welcome screen of the kids onboarding.
 * @param title The name shown in the welcome title; it is also passed to [onLinkClick].
 * @param language The current language; the language link is shown only when its code is known.
 * @param onLinkClick Called with [title] when the link below the welcome title is clicked.
 * @param onStartClick Called when the start button is clicked.
 * @param onSkipClick Called when the language link is clicked.
 * @param showLogo Whether the link below the start button is shown.
 * @param onPreferAnotherNameClick Called when the link below the start button is clicked.
 * @param theme The theme that provides spacing and typography.
 * */
@Composable
fun KidsOnboardingWelcomeCompose(
    title: String,
    language: Language?,
    onLinkClick: (String) -> Unit,
    onStartClick: () -> Unit,
    onSkipClick: () -> Unit,
    showLogo: Boolean,
    onPreferAnotherNameClick: () -> Unit,
    theme: FlameTheme = FlameConfigState.config,
) {
    // A single instance is handed to both halves, so the top and bottom content read their test
    // tags from the same object.
    val stepManager = KidsOnboardingWelcomeStep()
    // WelcomeTopContent extends ColumnScope, so it can only be called where topContent provides a
    // ColumnScope receiver. Its weighted spacers depend on that.
    FontScaledLayout(
        topContent = {
            WelcomeTopContent(title, language, stepManager, onLinkClick, onSkipClick, theme)
        },
        bottomContent = {
            WelcomeBottomContent(stepManager, language, onStartClick, showLogo, onPreferAnotherNameClick, theme)
        },
    )
}

/**
 * Bottom part of the welcome screen: the start button and, optionally, an action link below it.
 * @param welcomeStep Holds the test tags of the screen elements.
 * @param onGetStartedNotify Called when the start button is clicked.
 * @param displayOptIn Whether the action link below the start button is shown.
 * @param preferAnotherNameNotify Called when the action link is clicked.
 * @param theme The theme that provides spacing.
 * */
@Composable
fun WelcomeBottomContent(
    welcomeStep: KidsOnboardingWelcomeStep,
    language: Language?,
    onGetStartedNotify: () -> Unit,
    displayOptIn: Boolean,
    preferAnotherNameNotify: () -> Unit,
    theme: FlameTheme = FlameConfigState.config,
) {
    val pelmeTorData =
        PelmeTorData(
            title = StringLoader.getString(ResourceIds2.welcomeStartButton).text,
        )
    val pelmeTorDecoration =
        ButtonDecoration(layout = ButtonLayout.Large(fullWidth = true))
    val pelmeTorInteraction =
        PelmeTorInteraction(
            onClick = onGetStartedNotify,
        )
    // The button's tag comes from the shared step object so tests can locate it.
    FlamePelmeTor(
        modifier = Modifier.padding(top = theme.spacing.buttonSpacing),
        data = pelmeTorData,
        pelmeTorDecoration = pelmeTorDecoration,
        interaction = pelmeTorInteraction,
        testTag = welcomeStep.getStarted,
    )

    // When displayOptIn is false, both the link and its spacer are left out and the start button
    // ends the content.
    if (displayOptIn) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(theme.spacing.linkSpacing))

            val accessibility =
                ActionLinkAccessibilityBuilder().run {
                    // This link has no content description set, unlike the language and name
                    // links, which set one explicitly.
                    setContentDescription(null)
                    setImportantForAccessibility(true)
                    build()
                }
            FlameActionLink(
                data =
                    ActionLinkDataBuilder()
                        .run {
                            setText(StringLoader.getString(ResourceIds2.welcomeBottomLink))
                            setIcon(
                                ActionLinkIconBuilder()
                                    .run {
                                        setIcon(FlameImage.Resource(DrawableIds.bottomLinkIcon))
                                        setPosition(IconPosition.RIGHT)
                                        build()
                                    },
                            )
                            build()
                        },
                interaction =
                    ActionLinkInteractionBuilder()
                        .run {
                            setOnClick(preferAnotherNameNotify)
                            build()
                        },
                accessibility = accessibility,
                testTag = welcomeStep.actionlinkSkipConfiguration,
            )
        }
    }
}

/**
 * Top part of the welcome screen: the language link, the welcome title with the user's name,
 * a link below it, an animation and two description texts.
 * @param displayName The name shown in the welcome title.
 * @param welcomeStep Holds the test tags of the screen elements.
 * @param changeLanguageNotify Called with [displayName] when the link below the title is clicked.
 * @param skipActionLinkNotify Called when the language link is clicked.
 * @param theme The theme that provides spacing and typography.
 * */
@Composable
private fun ColumnScope.WelcomeTopContent(
    displayName: String,
    language: Language?,
    welcomeStep: KidsOnboardingWelcomeStep,
    changeLanguageNotify: (String) -> Unit,
    skipActionLinkNotify: () -> Unit,
    theme: FlameTheme = FlameConfigState.config,
) {
    // The language link is only shown when a language code is available
    language?.language?.language?.let { textLabel ->
        val accessibility =
            ActionLinkAccessibilityBuilder().run {
                // Screen readers get the language's full display name instead of the short
                // uppercase code shown on screen.
                setContentDescription(
                    StringLoader.getString(
                        ResourceIds2.changeLanguageAccessibility,
                        arrayOf(StringReplacement.value().setValue(language.defaultDisplayLanguage)),
                    ).toString(),
                )
                setImportantForAccessibility(true)
                build()
            }
        FlameActionLink(
            data =
                ActionLinkDataBuilder().run {
                    // Compose's AnnotatedString.toUpperCase follows the current locale list, so a
                    // code such as "es" is shown as "ES".
                    setText(textLabel.toAnnotatedString().toUpperCase())

                    setIcon(
                        ActionLinkIconBuilder().run {
                            setIcon(FlameImage.Resource(DrawableIds.languageLinkIcon))
                            setPosition(IconPosition.RIGHT)
                            build()
                        },
                    )
                    build()
                },
            interaction =
                ActionLinkInteractionBuilder().run {
                    setOnClick(skipActionLinkNotify)
                    build()
                },
            testTag = welcomeStep.textLabel,
            accessibility = accessibility)
        // The let result is discarded. This keeps the lambda's value Unit whatever the call above
        // returns.
        Unit
    }

    // This matches the weight of the spacer after the column, so any height left over is split
    // evenly above and below the centred block.
    Spacer(modifier = Modifier.weight(1f))
    Column(modifier = Modifier.fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The semantics label is built from the same resource and name as the visible text. Change
        // both together or they will disagree.
        Text(
            text =
                StringLoader.getString(
                    ResourceIds2.welcomeTitle,
                    arrayOf(StringReplacement.name().setValue(displayName)),
                ),
            modifier =
                Modifier
                    .padding(bottom = theme.spacing.titleSpacing)
                    .applySemantics(
                        welcomeStep.titleTag,
                        StringLoader.getString(
                            ResourceIds2.welcomeTitle,
                            arrayOf(StringReplacement.name().setValue(displayName)),
                        ).text,
                    ),
            textAlign = TextAlign.Center,
            style = theme.typography.title(true),
        )

        val nameLinkAccessibility =
            ActionLinkAccessibilityBuilder().run {
                // The description is the plain text of the same resource the link displays, so the
                // spoken and visible labels stay identical.
                setContentDescription(StringLoader.getString(ResourceIds2.welcomeNameLink).text)
                setImportantForAccessibility(true)
                build()
            }
        val nameLinkData =
            ActionLinkDataBuilder().run {
                setText(StringLoader.getString(ResourceIds2.welcomeNameLink))
                setIcon(
                    ActionLinkIconBuilder().run {
                        setIcon(FlameImage.Resource(IconKeys.nameLinkIcon))
                        setPosition(IconPosition.LEFT)
                        build()
                    },
                )
                build()
            }
        val nameLinkInteraction =
            ActionLinkInteractionBuilder().run {
                setOnClick {
                    // The template yields the same string as displayName. The callback receives
                    // the name, not a language.
                    changeLanguageNotify("$displayName")
                }
                build()
            }
        FlameActionLink(
            data = nameLinkData,
            interaction = nameLinkInteraction,
            accessibility = nameLinkAccessibility,
            testTag = welcomeStep.nameLinkTag,
        )

        // The composition loads asynchronously and stays null until ready. Until then the
        // animation draws nothing and progress stays at 0. With the default single iteration,
        // playback stops and holds at the clip end, e.g. frame 80 of a 100-frame file.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(AnimationIds.welcomeAnimation))
        // Plays the animation up to 80% of its length
        val animationProgress by animateLottieCompositionAsState(
            composition,
            clipSpec = LottieClipSpec.Progress(max = 0.8f),
        )
        Spacer(modifier = Modifier.height(theme.spacing.animationSpacing))
        // The padding is applied before size, so the node is animationSize plus twice titleSpacing
        // tall. For example, 200dp with 16dp of spacing gives 232dp, plus the two animationSpacing
        // spacers around it. The null label gives the animation a test tag but no spoken text.
        LottieAnimation(
            composition = composition,
            progress = { animationProgress },
            modifier =
                Modifier
                    .applySemantics(welcomeStep.animationTag, null)
                    .padding(vertical = theme.spacing.titleSpacing)
                    .size(theme.spacing.animationSize),
        )
        Spacer(modifier = Modifier.height(theme.spacing.animationSpacing))

        // Each description's semantics label repeats its own resource's plain text. The two texts
        // must stay on the same resource as their labels.
        Text(
            modifier =
                Modifier
                    .padding(horizontal = theme.spacing.textSpacing())
                    .applySemantics(
                        welcomeStep.descriptionTag,
                        StringLoader.getString(ResourceIds2.welcomeDescription).text,
                    ),
            text = StringLoader.getString(ResourceIds2.welcomeDescription),
            textAlign = TextAlign.Center,
            style = theme.typography.body(true),
        )
        // Only top padding is set here, so this text is not inset horizontally like the
        // description above it.
        Text(
            modifier =
                Modifier
                    .padding(top = theme.spacing.textSpacing())
                    .applySemantics(
                        welcomeStep.secondaryDescriptionTag,
                        StringLoader.getString(ResourceIds2.welcomeSecondaryDescription).text,
                    ),
            text = StringLoader.getString(ResourceIds2.welcomeSecondaryDescription),
            textAlign = TextAlign.Center,
            style = theme.typography.secondaryBody(true),
        )
    }
    Spacer(modifier = Modifier.weight(1f))
}
