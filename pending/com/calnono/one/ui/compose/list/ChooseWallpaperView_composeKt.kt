/*
 * Renders a wallpaper-type carousel: a header title, a horizontal pager of cards, accessibility
 * side arrows, a page indicator, and the title and type of the card currently shown.
 * ChooseWallpaperPagerHeader writes the file-level wallpaperTypes, selectedIndex and headerLabel
 * on every composition. GlobalFocus and HeaderTypeSelected then read those values while the pager
 * composes its pages, so they depend on the header having assigned them first. The current page
 * gets the bordered card with the selector icon and a focusable overlay that announces its
 * position. Other pages get only the plain image.
 */
package com.calnono.one.ui.compose.list

import accessibility.LocalAccessibilityEnabled
import accessibility.automationTag
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import colors.OneColors
import com.calnono.one.ui.compose.extension.AccessibilitySideArrows
import com.calnono.one.ui.compose.extension.AccessibilitySideState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import drawables.DrawableResources
import strings.StringKey
import typography.OneTextStyles

// Estado compartido entre los composables del carrusel.
private var selectedIndex: Int = 0

/**
 * lateinit, so reading it before ChooseWallpaperPagerHeader assigns it throws
 * UninitializedPropertyAccessException. The icon tag in HeaderTypeSelected reads it.
 */
private lateinit var headerLabel: ChooseWallpaperCarouselTags

/**
 * This is the list the pager counts and indexes. GlobalFocus also reads it for the position
 * announcement.
 */
private var wallpaperTypes: List<WallpaperItem> = emptyList()

/**
 * Componente que muestra el carrusel de tarjetas entre las que se puede elegir. Incluye el slider de fondo con el tipo seleccionado.
 *
 * @param model: La clase donde se define todo el contenido del componente.
 * @param onChangeWallpaperType: Se invoca con el tipo mostrado cada vez que cambia la página.
 */
@Composable
fun ChooseWallpaperPagerHeader(
    model: ChooseWallpaperModel,
    onChangeWallpaperType: (wallpaper: WallpaperItem) -> Unit,
) {
    // model.itemWallpaperSelected must equal one of these items, because first throws
    // NoSuchElementException when nothing matches.
    val typeItems = model.typeItems
    wallpaperTypes = typeItems
    val currentSelectedItem = typeItems.first { it == model.itemWallpaperSelected }
    // indexOf returns the first equal element's index, so with duplicates the earliest match
    // becomes the start page.
    selectedIndex = typeItems.indexOf(currentSelectedItem)
    // initialPage is used only when the pager state is first created. The page-count lambda reads
    // wallpaperTypes each time it is asked, so it follows the latest list.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { wallpaperTypes.size }
    // The side padding is 16% of the screen width, which leaves parts of the neighbouring cards
    // visible. For example, a 360dp-wide screen gives 57.6dp on each side.
    val horizontalContentPadding = (LocalConfiguration.current.screenWidthDp * 0.16).dp
    val globalFocusRequester = remember { FocusRequester() }
    // The arrow flags start false and are set by the page collector below once it emits.
    var isEnabledLeft by rememberSaveable { mutableStateOf(false) }
    var isEnabledRight by rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Indexes by the pager's current page, so the title and type texts follow swipes rather than
    // the model's initial selection.
    val currentItem = wallpaperTypes[pagerState.currentPage]

    // This is rebuilt from the current item's tag on each composition, so the title, type and icon
    // automation tags change with the page.
    headerLabel = ChooseWallpaperCarouselTags(
        carouselDescription = StringLoader.getString(currentItem.tag.toString()),
    )
    // Keyed on pagerState, so collection restarts only if the state object changes. snapshotFlow
    // emits the current page first and then each distinct change, so the callback also fires for
    // the initial page.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onChangeWallpaperType.invoke(wallpaperTypes[page])
            // With three items, page 0 gives left false and right true, while page 2 gives left
            // true and right false. A single item disables both.
            isEnabledLeft = page >= 1
            isEnabledRight = page < wallpaperTypes.size - 1
        }
    }
    Column(
        modifier = Modifier.padding(
            top = 16.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = StringLoader.getString(model.headerTitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                )
                .automationTag(model.headerTag.toString()),
            style = OneTextStyles.headerStyle()
        )
        Box(
            modifier = Modifier
                .padding(
                    top = 40.dp,
                    bottom = 16.dp,
                )
                .semantics {
                    // Groups the pager and the arrows for screen-reader traversal, which lets
                    // GlobalFocus's negative traversalIndex put it first inside this box.
                    isTraversalGroup = true
                },
        ) {
            // Stays 0 until the pager is first laid out, then holds its measured height in pixels
            // for AccessibilitySideArrows.
            var pagerHeight by remember { mutableIntStateOf(0) }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.onGloballyPositioned { pagerHeight = it.size.height },
                contentPadding = PaddingValues(horizontal = horizontalContentPadding),
                verticalAlignment = Alignment.Top,
                userScrollEnabled = !LocalAccessibilityEnabled.current,
            ) { page ->
                val item = wallpaperTypes[page]
                // Only the current page receives the shared FocusRequester and the selected
                // styling. Neighbouring pages render as NotSelectedItem.
                if (page == pagerState.currentPage) {
                    SelectedPagerItem(
                        item = item,
                        focusRequester = globalFocusRequester,
                        itemPosition = page
                    )
                } else {
                    NotSelectedItem(item)
                }
            }
            // The enabled flags come from the page collector. The same FocusRequester attached by
            // GlobalFocus is passed here.
            AccessibilitySideArrows(
                AccessibilitySideState(isEnabledLeft, 0f),
                AccessibilitySideState(isEnabledRight, 2f),
                globalFocusRequester,
                pagerState,
                coroutineScope,
                pagerHeight,
            )
        }
        // Driven by the same pagerState, so the indicator dots track the current page.
        HorizontalPagerIndicator(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(6.dp),
            pagerState,
            OneColors.indicatorActiveColor,
            OneColors.indicatorInactiveColor,
        )
        // Reads currentItem, not the model selection, so the text changes as soon as the page
        // changes.
        Text(
            text = StringLoader.getString(currentItem.title),
            modifier = Modifier
                .padding(
                    horizontal = 18.dp
                )
                .automationTag(headerLabel.titleTag.toString()),
            style = OneTextStyles.titleStyle()
        )
        Text(
            text = StringLoader.getString(currentItem.type),
            modifier = Modifier
                .padding(
                    top = 4.dp
                )
                .padding(
                    horizontal = 18.dp
                )
                .automationTag(headerLabel.typeTag.toString()),
            style = OneTextStyles.bodyStyle()
        )
    }
}

/**
 * Muestra la tarjeta seleccionada y contiene el foco para cambiar de carrusel
 *
 * @param item: El item que se debe mostrar.
 * @param focusRequester: `FocusRequester` que se utilizará para solicitar el foco en este elemento.
 * @param itemPosition: La posición del item en el carrusel.
 */
@Composable
private fun SelectedPagerItem(
    item: WallpaperItem, focusRequester: FocusRequester, itemPosition: Int
) {
    // The icon is 42dp and the margin is half of that, 21dp, which is the offset of the guidelines
    // in HeaderTypeSelected.
    val iconSize = 42.dp
    val iconMargin = iconSize / 2
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        val (header) = createRefs()
        // Composed inside this ConstraintLayout so its overlay box can be constrained to fill the
        // same parent as the card.
        GlobalFocus(
            globalFocusRequester = focusRequester,
            currentIndex = itemPosition
        )
        HeaderTypeSelected(
            modifier = Modifier.constrainAs(header) {
                centerTo(parent)
            },
            iconMargin = iconMargin,
            item = item,
            iconSize = iconSize
        )
    }
}

/**
 * Muestra una tarjeta no seleccionada.
 *
 * @param item: El item que se debe mostrar.
 */
@Composable
private fun NotSelectedItem(
    item: WallpaperItem
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        PagerItem(Modifier.align(Alignment.Center), item)
    }
}

/**
 * Compone la tarjeta del tipo de wallpaper con el icono que identifica el tipo de contenedor
 *
 * @param modifier: `Modifier` que se utilizará para el contenedor.
 * @param iconMargin: Margen del icono
 * @param item: `WallpaperItem` para mostrar el título y la imagen.
 * @param iconSize: es el tamaño del icono
 */
@Composable
private fun HeaderTypeSelected(
    modifier: Modifier = Modifier, iconMargin: Dp, item: WallpaperItem, iconSize: Dp
) {
    // The plain title serves two purposes: it is the merged node's description, and it is
    // substituted into the selected-type sentence given to the image.
    val title = StringLoader.getString(item.title).text
    val parentDescriptionKey = StringKey.selectedTypeDescription
    val description = StringLoader.getString(
        parentDescriptionKey, arrayOf(StringReplacement.value().setValue(title))
    ).text
    ConstraintLayout(
        modifier = modifier.semantics(mergeDescendants = true) {
            contentDescription = title
        },
    ) {
        val (image, icon) = createRefs()
        // The icon's top-left corner is pinned 21dp from the top and start edges of this layout.
        val topGuideline = createGuidelineFromTop(iconMargin)
        val startGuideline = createGuidelineFromStart(iconMargin)
        val iconDescription = StringLoader.getString(StringKey.selectorIconDescription).text
        PagerItem(
            modifier = Modifier
                .border(1.dp, OneColors.borderColor, RectangleShape)
                .semantics {
                    contentDescription = description
                }
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            item = item,
        )
        // tint is Color.Unspecified, so the drawable keeps its own colours instead of taking the
        // content colour.
        Icon(
            painter = painterResource(DrawableResources.selectorIcon),
            contentDescription = iconDescription,
            modifier = Modifier
                .size(iconSize)
                .constrainAs(icon) {
                    top.linkTo(topGuideline)
                    start.linkTo(startGuideline)
                }
                .automationTag(headerLabel.iconTag.toString()),
            tint = Color.Unspecified,
        )
    }
}

/**
 * Compone la imagen del tipo de contenedor
 *
 * @param modifier: `Modifier` para este componente.
 * @param item: `WallpaperItem` para la imagen.
 */
@Composable
private fun PagerItem(modifier: Modifier = Modifier, item: WallpaperItem) {
    val resId = item.image
    val resourceXml = item.tag.toString()
    // For a selected card this painter is loaded once for the bordered copy. Unselected pages load
    // it separately.
    val painter = painterResource(resId)
    // The ratio comes from the drawable's own size, so the image keeps its proportions. For
    // example, 600 by 900 gives about 0.667, and the height then follows 85% of the available
    // width.
    val calculatedAspectRatio = painter.intrinsicSize.width / painter.intrinsicSize.height
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth(0.85f)
            .aspectRatio(calculatedAspectRatio)
            .automationTag(ChooseWallpaperCarouselTags(carouselDescription = resourceXml).imageTag.toString()),
    )
}

/**
 * Muestra el foco con la descripción del tipo de wallpaper que se encuentra seleccionado aplicando semantics para accesibilidad.
 *
 * @param globalFocusRequester: objeto que se establecerá como anotación de accesibilidad para garantizar que el foco se centre únicamente en la sección activa.
 * @param currentIndex: posición actual.
 */
@Composable
private fun ConstraintLayoutScope.GlobalFocus(globalFocusRequester: FocusRequester, currentIndex: Int) {
    // Three numbers are passed in this order: the total count, the 1-based position, and the total
    // again. For example, the second of four items passes 4, 2, 4.
    val descriptionGlobalFocus = StringLoader.getString(
        StringKey.carouselPositionDescription,
        arrayOf(StringReplacement.number().withInt(wallpaperTypes.size),
        StringReplacement.number().withInt(currentIndex + 1),
        StringReplacement.number().withInt(wallpaperTypes.size)),
    ).text
    val (focusRef) = createRefs()
    Box(
        modifier = Modifier
            .constrainAs(focusRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // Filling to the parent's constraints makes the focus target cover the whole card
                // area.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .semantics {
                contentDescription = descriptionGlobalFocus
                // A traversalIndex of -1 sorts this node before siblings that have the default
                // index of 0 inside the traversal group.
                traversalIndex = -1f
            }
            .focusRequester(globalFocusRequester)
            .focusable()
    )
}
