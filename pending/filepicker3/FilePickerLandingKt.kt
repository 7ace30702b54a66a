/*
 * Renders the file-picker landing screen in Compose from a FilePickerState and sends every user
 * gesture to a single onAction callback as FilePickerAction values. FilePickerFragmentContent
 * places a navigation bar above the files area, and while isLoading is true it also emits a
 * full-page loader that plays a Lottie animation. The files area swaps between a thumbnail list
 * and an empty state, depending on whether filesSet has any entries, and it shows a send button
 * that is enabled only when files are present. Layouts branch on
 * AccessibilityUtils.isFontScalingEnabled(): by default they use a three-column grid and a one-row
 * header, and with scaling on they use a single column and a stacked header. No state is kept
 * here, so each recomposition reads only the state it is passed.
 */
package filepicker3

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources5.ResourceIds2
import app.ids3.IconKeys
import app.activity.result.ColorIds
import app.activity.result.RawIds
import buttons.ButtonInteraction
import buttons.ButtonText
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyState
import com.calnono.flame.components.view.v2.loader.FlameBigPageLoader
import com.calnono.flame.components.view.v2.loader.LoaderData
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBar
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecorationBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.one.filepicker.ui.feature.landing.resolveDisplayName
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerAction
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerState
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import emptystates.EmptyStateInteractionBuilder
import extensions.accessibilityTag
import accessibility.toAnnotatedString as asAnnotatedString
import accessibility.plainToAnnotatedString
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import kotlin.Pair

/**
 * Lays files out in a fixed three-column grid, with one item per Set entry in the Set's own
 * iteration order. Items get no explicit keys, so their identity is positional. The `modifier`
 * argument goes to each item's thumbnail, not to the grid, which builds its own from a fresh
 * Modifier.
 */
@Composable
private fun FilePickerListContentDefault(
    theme: FlameTheme,
    files: Set<Pair<Uri, FilePickerViewModel.FileType>>,
    context: Context,
    onAction: (FilePickerAction) -> Unit,
    modifier: Modifier
) {
    // Columns are separated by theme.spacing.small, and the grid gets theme.spacing.large padding
    // above and below. For example, seven files fill rows of three, three and one.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = theme.spacing.large),
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.small)
    ) {
        files.forEach { pair: Pair<Uri, FilePickerViewModel.FileType> ->
            item {
                FilePickerListDefaultItemContent(
                    pair = pair,
                    context = context,
                    onAction = onAction,
                    theme = theme,
                    modifier = modifier
                )
            }
        }
    }
}

/**
 * Shows the same entries as full-width rows in a LazyColumn, for use when font scaling is on. Rows
 * are separated by theme.spacing.small, and each row shows the thumbnail beside its name instead
 * of above it.
 */
@Composable
private fun FilePickerListContentFontScaling(
    theme: FlameTheme,
    files: Set<Pair<Uri, FilePickerViewModel.FileType>>,
    context: Context,
    onAction: (FilePickerAction) -> Unit,
    modifier: Modifier
) {
    // userScrollEnabled = false means this list cannot be scrolled by touch. Any scrolling has to
    // come from whatever layout contains it.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = theme.spacing.large),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.small),
        userScrollEnabled = false
    ) {
        files.forEach { pair: Pair<Uri, FilePickerViewModel.FileType> ->
            item {
                FilePickerListScaledItemContent(
                    pair = pair,
                    context = context,
                    onAction = onAction,
                    theme = theme,
                    modifier = modifier
                )
            }
        }
    }
}

/**
 * Builds one grid tile with the thumbnail above the file name. The whole column is clickable and
 * sends OnItemClick carrying the complete Uri and FileType pair, so the handler gets both values
 * back.
 */
@Composable
private fun FilePickerListDefaultItemContent(
    pair: Pair<Uri, FilePickerViewModel.FileType>,
    context: Context,
    onAction: (FilePickerAction) -> Unit,
    theme: FlameTheme,
    modifier: Modifier
) {
    // When resolveDisplayName returns null, the raw Uri string is used instead. The same text
    // serves as the visible caption and as the image's content description for accessibility.
    val name = resolveDisplayName(context, pair.first) ?: pair.first.toString()
    Column(
        modifier = Modifier.clickable { onAction(FilePickerAction.OnItemClick(pair)) }
    ) {
        // Only IMAGE entries load the Uri's real content, through a Coil request that shows a
        // placeholder until loading finishes. Every other FileType shows the same generic file
        // vector.
        if (pair.second == FilePickerViewModel.FileType.IMAGE) {
            // The incoming modifier supplies the 104dp size, the tinted background and the rounded
            // clip. ContentScale.Crop fills that square without letterboxing and cuts off any
            // overflow.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(pair.first)
                    .placeholder(IconKeys.imagePlaceholder)
                    .build(),
                contentDescription = name,
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
        } else {
            Image(
                imageVector = ImageVector.vectorResource(id = IconKeys.fileIcon),
                contentDescription = name,
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
        }
        // The caption spans the tile width and wraps to at most three lines before it is
        // ellipsized.
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = theme.spacing.medium),
            fontSize = theme.fontSizes.caption.sp,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

/**
 * Row version of the item for font scaling. It shares the click action, thumbnail choice and name
 * fallback with the grid tile, but places the name to the right of the thumbnail.
 */
@Composable
private fun FilePickerListScaledItemContent(
    pair: Pair<Uri, FilePickerViewModel.FileType>,
    context: Context,
    onAction: (FilePickerAction) -> Unit,
    theme: FlameTheme,
    modifier: Modifier
) {
    val name = resolveDisplayName(context, pair.first) ?: pair.first.toString()
    Row(
        modifier = Modifier.clickable { onAction(FilePickerAction.OnItemClick(pair)) }
    ) {
        if (pair.second == FilePickerViewModel.FileType.IMAGE) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(pair.first)
                    .placeholder(IconKeys.imagePlaceholder)
                    .build(),
                contentDescription = name,
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
        } else {
            Image(
                imageVector = ImageVector.vectorResource(id = IconKeys.fileIcon),
                contentDescription = name,
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
        }
        // The name is centred vertically against the thumbnail. It gets horizontal padding rather
        // than the tile's vertical padding, because the text sits beside the image instead of
        // beneath it.
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
                .padding(horizontal = theme.spacing.medium),
            fontSize = theme.fontSizes.caption.sp,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

/**
 * Builds the top bar from four builder results: accessibility, labels, decoration and interaction.
 * These are handed to the navigation bar component together. The start icon sends OnBack and the
 * first end icon sends OnClose.
 */
@Composable
fun FilePickerNavigationBar(
    onAction: (FilePickerAction) -> Unit,
    theme: FlameTheme
) {
    // The back and close strings appear twice in this function, here as icon content descriptions
    // and below as visible labels, so changing a resource changes both.
    val navigationBarAccessibility = NavigationBarAccessibilityBuilder().apply {
        setImportantForAccessibility(false)
        setStartIconContentDescription(stringResource(ResourceIds2.backLabel))
        setFirstEndIconContentDescription(stringResource(ResourceIds2.closeLabel))
    }.build()

    val labels = NavigationBarLabelsBuilder().apply {
        setTitle(stringResource(ResourceIds2.filePickerTitle).plainToAnnotatedString())
        setStartIconLabel(stringResource(ResourceIds2.backLabel).plainToAnnotatedString())
        setFirstEndIconLabel(stringResource(ResourceIds2.closeLabel).plainToAnnotatedString())
    }.build()

    // The TitleClose decoration is used with its label shown, so the title text from the labels
    // builder is displayed.
    val decoration = NavigationBarDecorationBuilder().apply {
        setType(NavigationBarDecoration.TitleClose)
        setLabelVisible(true)
    }.build()

    val interaction = NavigationBarInteractionBuilder().apply {
        setStartIconOnClick { onAction(FilePickerAction.OnBack) }
        setFirstEndIconOnClick { onAction(FilePickerAction.OnClose) }
    }.build()

    FlameNavigationBar(
        labels = labels,
        decoration = decoration,
        interaction = interaction,
        accessibility = navigationBarAccessibility,
        theme = theme
    )
}

/**
 * Shown when no files are selected. It displays an image, a title, a description and a button
 * labelled with addFileLabel. Pressing the button sends OnRequireAddFile, the same action as the
 * header's add-file link.
 */
@Composable
fun FilePickerEmptyContent(
    theme: FlameTheme,
    onAction: (FilePickerAction) -> Unit
) {
    val contextualData = EmptyStateData.ContextualData(
        image = FlameImage.Resource(IconKeys.emptyStateImage),
        title = stringResource(ResourceIds2.emptyStateTitle).plainToAnnotatedString(),
        description = stringResource(ResourceIds2.emptyStateDescription).plainToAnnotatedString(),
        buttonText = stringResource(ResourceIds2.addFileLabel)
    )
    val interaction = EmptyStateInteractionBuilder().apply {
        setOnClick { onAction(FilePickerAction.OnRequireAddFile) }
    }.createInteraction()

    // Uses the no-argument ContextualAccessibility, so every accessibility setting comes from that
    // type's defaults.
    val typedAccessibility: EmptyStateAccessibility = EmptyStateAccessibility.ContextualAccessibility()

    // The button uses the Large layout with a 24dp icon. analyticsValue is always the same fixed
    // string, whichever screen state triggered the empty content.
    FlameEmptyState(
        emptyStateData = contextualData,
        emptyStateDecoration = EmptyStateDecoration.ContextualDecoration(
            buttonLayout = ButtonLayout.Large(),
            buttonIcon = FlameImage.Vector(m0.a_2.a(k0.b_2.a_2)),
            buttonSize = 24.dp
        ),
        emptyStateAccessibility = typedAccessibility,
        modifier = Modifier,
        emptyStateInteraction = interaction,
        analyticsValue = "FilePickerFragment",
        theme = theme
    )
}

/**
 * Composes the header first and then the main area. The AnimatedContent target is only whether
 * filesSet is non-empty, so a transition runs when the set changes between empty and non-empty,
 * not on every change in the count.
 */
@Composable
private fun FilePickerFiles(
    files: FilePickerState,
    theme: FlameTheme,
    onAction: (FilePickerAction) -> Unit
) {
    FilePickerFilesHeader(files, theme, onAction)
    AnimatedContent(
        targetState = files.filesSet.isNotEmpty(),
        modifier = Modifier.fillMaxWidth(),
        label = ""
    ) { hasFiles: Boolean ->
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // weight(1f) lets the list or empty state take the remaining height, which pushes the
            // send button column to the bottom.
            Column(modifier = Modifier.weight(1f)) {
                if (hasFiles) {
                    FilePickerListContent(theme, files.filesSet, onAction)
                } else {
                    FilePickerEmptyContent(theme, onAction)
                }
            }
            Column(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The send button is ENABLED only while filesSet has entries. The click lambda
                // sending OnSendClicked is attached in both states, so the state passed to the
                // button is all that differs between them.
                FlamePelmeTor(
                    buttonText = ButtonText(stringResource(ResourceIds2.sendButtonLabel)),
                    decoration = ButtonDecoration(
                        buttonState = if (files.filesSet.isNotEmpty()) {
                            PelmeTorState.ENABLED
                        } else {
                            PelmeTorState.DISABLED
                        }
                    ),
                    buttonInteraction = ButtonInteraction({ onAction(FilePickerAction.OnSendClicked) })
                )
            }
        }
    }
}

/**
 * Shows the selected-file count as a header. An add-file action link appears only when at least
 * one file is selected, since the empty state has its own add button. With font scaling on, the
 * count and link are stacked. Otherwise they share a row, and that branch also lays out the list
 * area and a send button.
 */
@Composable
private fun FilePickerFilesHeader(
    files: FilePickerState,
    theme: FlameTheme,
    onAction: (FilePickerAction) -> Unit
) {
    // The font-scaling flag is read again on each recomposition, so the header can switch layout
    // without any extra state.
    if (AccessibilityUtils.isFontScalingEnabled()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The count is put into the selectedFilesCount string as a number replacement. For
            // example, two selected files pass 2 to StringLoader, and the result is turned into an
            // AnnotatedString for Text.
            Text(
                text = StringLoader.getString(
                    ResourceIds2.selectedFilesCount,
                    arrayOf(StringReplacement.number().withInt(files.filesSet.size))
                ).asAnnotatedString(),
                fontSize = theme.fontSizes.header.sp,
                fontFamily = theme.fontFamilies.header,
                fontWeight = FontWeight.a(),
                textAlign = TextAlign.Start
            )
            // A fixed 8dp gap separates the stacked title from the link.
            Spacer(Modifier.size(8.dp))
            // Keyed on emptiness like the main area, so the link fades in when the first file is
            // added and fades out when the last one is removed.
            AnimatedContent(
                targetState = files.filesSet.isNotEmpty(),
                label = ""
            ) { hasFiles: Boolean ->
                if (hasFiles) {
                    // The link is marked important for accessibility, unlike the navigation bar,
                    // which passes false.
                    val actionLinkAccessibility = ActionLinkAccessibilityBuilder().apply {
                        setImportantForAccessibility(true)
                    }.build()
                    // The link text is addFileLabel, the same string as the empty-state button,
                    // and its icon is placed to the right of the text.
                    val actionLinkData = ActionLinkDataBuilder().apply {
                        setText(stringResource(ResourceIds2.addFileLabel).plainToAnnotatedString())
                        setIcon(
                            ActionLinkIconBuilder().apply {
                                setImage(FlameImage.Vector(m0.a_2.a(k0.b_2.a_2)))
                                setIconPosition(IconPosition.RIGHT)
                            }.build()
                        )
                    }.build()
                    // Sends OnRequireAddFile, the same action as the empty-state button, so both
                    // entry points lead to the same add-file flow.
                    val actionLinkInteraction = ActionLinkInteractionBuilder().apply {
                        setOnClick { onAction(FilePickerAction.OnRequireAddFile) }
                    }.build()
                    FlameActionLink(
                        data = actionLinkData,
                        actionLinkInteraction = actionLinkInteraction,
                        actionLinkAccessibility = actionLinkAccessibility,
                        theme = theme
                    )
                }
            }
        }
    } else {
        // In the row layout the title takes weight(1f), which pushes the link to the end edge and
        // lets a long count wrap instead of overlapping the link.
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = StringLoader.getString(
                    ResourceIds2.selectedFilesCount,
                    arrayOf(StringReplacement.number().withInt(files.filesSet.size))
                ).asAnnotatedString(),
                modifier = Modifier.weight(1f),
                fontSize = theme.fontSizes.header.sp,
                fontFamily = theme.fontFamilies.header,
                fontWeight = FontWeight.a(),
                textAlign = TextAlign.Start
            )
            AnimatedContent(
                targetState = files.filesSet.isNotEmpty(),
                label = ""
            ) { hasFiles: Boolean ->
                if (hasFiles) {
                    val actionLinkAccessibility = ActionLinkAccessibilityBuilder().apply {
                        setImportantForAccessibility(true)
                    }.build()
                    val actionLinkData = ActionLinkDataBuilder().apply {
                        setText(stringResource(ResourceIds2.addFileLabel).plainToAnnotatedString())
                        setIcon(
                            ActionLinkIconBuilder().apply {
                                setImage(FlameImage.Vector(m0.a_2.a(k0.b_2.a_2)))
                                setIconPosition(IconPosition.RIGHT)
                            }.build()
                        )
                    }.build()
                    val actionLinkInteraction = ActionLinkInteractionBuilder().apply {
                        setOnClick { onAction(FilePickerAction.OnRequireAddFile) }
                    }.build()
                    FlameActionLink(
                        data = actionLinkData,
                        actionLinkInteraction = actionLinkInteraction,
                        actionLinkAccessibility = actionLinkAccessibility,
                        theme = theme
                    )
                }
            }
        }
        // Without font scaling the header also lays out the file list and the send button
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) followed by fillMaxSize gives the list area all the height the
            // fixed-height button column below does not use.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
            ) {
                // Chooses between the file list and the empty state with the same emptiness test
                // that FilePickerFiles uses.
                AnimatedContent(
                    targetState = files.filesSet.isNotEmpty(),
                    label = ""
                ) { hasFiles: Boolean ->
                    if (hasFiles) {
                        FilePickerListContent(theme, files.filesSet, onAction)
                    } else {
                        FilePickerEmptyContent(theme, onAction)
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The condition here is written in reverse order, but the result is the same:
                // DISABLED exactly when filesSet is empty.
                FlamePelmeTor(
                    buttonText = ButtonText(stringResource(ResourceIds2.sendButtonLabel)),
                    decoration = ButtonDecoration(
                        buttonState = if (files.filesSet.isEmpty()) {
                            PelmeTorState.DISABLED
                        } else {
                            PelmeTorState.ENABLED
                        }
                    ),
                    buttonInteraction = ButtonInteraction({ onAction(FilePickerAction.OnSendClicked) })
                )
            }
        }
    }
}

/**
 * Top-level screen content. It draws a full-size column with the navigation bar on top, then the
 * files area padded with theme.spacing.large on the start, top and end but not the bottom. It
 * passes the same state and callback to every child.
 */
@Composable
fun FilePickerFragmentContent(
    theme: FlameTheme,
    files: FilePickerState,
    onAction: (FilePickerAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.h())
            .fillMaxSize()
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            FilePickerNavigationBar(onAction, theme)
        }
        Column(
            modifier = Modifier.padding(
                start = theme.spacing.large,
                top = theme.spacing.large,
                end = theme.spacing.large
            )
        ) {
            FilePickerFiles(files, theme, onAction)
        }
    }
    // The loader is emitted after the content column as a sibling. Where it is placed relative to
    // the content therefore depends on the layout that calls this function.
    if (files.isLoading) {
        FlameBigPageLoader(
            loaderData = LoaderData(
                title = stringResource(ResourceIds2.loaderTitle).plainToAnnotatedString(),
                subtitle = stringResource(ResourceIds2.loaderSubtitle).plainToAnnotatedString()
            )
        ) {
            // The animation comes from a raw resource. Until that load completes, the composition
            // is null and nothing is drawn.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RawIds.loaderAnimation))
            // LottieClipSpec.Progress(max = 0.8f) ends playback at 80% of the animation. With the
            // default single iteration, it stops and holds on that frame.
            val progress by animateLottieCompositionAsState(
                composition,
                clipSpec = LottieClipSpec.Progress(max = 0.8f)
            )
            // Progress is passed as a lambda, so each frame reads the current animated value
            // without rebuilding this call. The accessibility tag "logo" is attached before the
            // padding and size modifiers.
            LottieAnimation(
                composition,
                { progress },
                Modifier
                    .accessibilityTag("logo", null)
                    .padding(vertical = theme.spacing.small)
                    .size(theme.spacing.logoSize)
            )
        }
    }
}

/**
 * Builds the thumbnail modifier shared by every item and picks the grid or row layout.
 * LocalContext supplies the Context used for name resolution and for Coil image requests.
 */
@Composable
fun FilePickerListContent(
    theme: FlameTheme,
    files: Set<Pair<Uri, FilePickerViewModel.FileType>>,
    onAction: (FilePickerAction) -> Unit
) {
    val context = LocalContext.current
    val widthTopEnd: Dp
    val widthTopStart: Dp
    val widthBottomEnd: Dp
    val widthBottomStart: Dp

    // RoundedCornerShape takes its corners in the order topStart, topEnd, bottomEnd, bottomStart.
    // With font scaling the end side is rounder: start corners are small and end corners are
    // large. By default the top corners are small and the bottom corners are large.
    if (AccessibilityUtils.isFontScalingEnabled()) {
        widthTopStart = theme.borderRadius.small
        widthTopEnd = theme.borderRadius.large
        widthBottomEnd = theme.borderRadius.large
        widthBottomStart = theme.borderRadius.small
    } else {
        widthTopStart = theme.borderRadius.small
        widthTopEnd = theme.borderRadius.small
        widthBottomEnd = theme.borderRadius.large
        widthBottomStart = theme.borderRadius.large
    }
    val shape = RoundedCornerShape(
        widthTopStart,
        widthTopEnd,
        widthBottomEnd,
        widthBottomStart
    )
    // Every thumbnail is a fixed 104dp square. The background is painted with the shape, and clip
    // then trims the drawn image to the same rounded corners.
    val modifierListFiles = Modifier
        .size(104.dp)
        .background(color = colorResource(ColorIds.fileBackground), shape = shape)
        .clip(shape)
    // The font-scaling flag is checked a second time here, so the corner shape and the chosen
    // layout always come from the same setting.
    if (AccessibilityUtils.isFontScalingEnabled()) {
        FilePickerListContentFontScaling(theme, files, context, onAction, modifierListFiles)
    } else {
        FilePickerListContentDefault(theme, files, context, onAction, modifierListFiles)
    }
}
