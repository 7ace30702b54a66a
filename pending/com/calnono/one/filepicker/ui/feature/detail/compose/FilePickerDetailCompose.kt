/*
 * Shows the detail screen for one picked file, which is either an image or a PDF. FilePickerDetail
 * turns the Uri into a local File and lays out a column: the navigation bar, the file name, the
 * caller-formatted size, a delete link, and then the content. Images are drawn through a Coil
 * painter. PDFs are rasterized by renderPdfPages into bitmaps, which PdfDetailListView lists
 * through populatePdfItems. User actions leave this screen only as FilePickerAction values passed
 * to onEvent, or through onBackClick.
 */
package com.calnono.one.filepicker.ui.feature.detail.compose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBar
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecorationBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerAction
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.common.view.copyUriToFile
import icon.FlameIcon
import app.ids3.IconKeys
import resources.ResourceIds
import accessibility.toAnnotatedString
import theme.FlameTheme
import java.io.File

/**
 * detailInfo pairs the content Uri with its FileType. The type chooses the delete label and
 * whether the content area shows rendered pages or a single image.
 */
@Composable
fun FilePickerDetail(
    theme: FlameTheme,
    detailInfo: Pair<Uri, FilePickerViewModel.FileType>,
    onEvent: (FilePickerAction) -> Unit,
    sizeFormat: (File) -> String,
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    // This one File feeds the name text, sizeFormat, the Coil request and renderPdfPages, so all
    // of them describe the same file.
    val file = detailInfo.first.copyUriToFile(context)
    val type = detailInfo.second
    // Size.ORIGINAL makes Coil decode at the image's own pixel size rather than the view size. The
    // painter is built before the type is checked, and only the image branch draws it.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current).data(
            file
        ).size(Size.ORIGINAL).build()
    )
    Column(
        modifier = Modifier.Companion
            .background(Color.Companion.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start
    ) {
        // The bar's start icon calls onBackClick, and its first end icon sends OnClose through
        // onEvent.
        DetailNavigationBar(
            onEvent = onEvent,
            onBackClick = onBackClick
        )
        Spacer(modifier = Modifier.Companion.height(16.dp))
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // With weight(1f) as the only child, the name takes the whole padded row width and
            // wraps instead of overflowing.
            Text(
                text = file.name,
                modifier = Modifier.Companion.weight(1f),
                fontSize = theme.fontSizes.body.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = theme.fontFamilies.body,
                textAlign = TextAlign.Start
            )
        }
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            // sizeFormat receives the File itself, so the unit and rounding are decided by the
            // caller.
            val fileSize = sizeFormat(file)
            // The formatted size is shown as is; screen readers get the full sentence
            val sizeDescription = StringLoader.getString(
                ResourceIds.detailFileSizeDescription,
                arrayOf(
                    StringReplacement.value()
                        .setValue(fileSize)
                )
            ).text
            Text(
                text = fileSize,
                modifier = Modifier.Companion
                    .weight(1f)
                    .semantics { contentDescription = sizeDescription },
                fontSize = theme.fontSizes.body.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = theme.fontFamilies.body,
                textAlign = TextAlign.Start
            )
        }
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // This when is used as an expression with no else branch, so it covers every FileType.
            // Adding an entry will not compile until it gets a label here.
            val deleteText = when (type) {
                FilePickerViewModel.FileType.PDF -> stringResource(ResourceIds.detailDeletePdf)
                FilePickerViewModel.FileType.IMAGE -> stringResource(ResourceIds.detailDeleteImage)
            }.toAnnotatedString()
            // The same deleteText is both the visible text and the spoken description. The click
            // sends OnDelete without a Uri, so the handler of that action decides what gets
            // removed.
            FlameActionLink(
                data = ActionLinkDataBuilder().apply {
                    text = deleteText
                    icon = ActionLinkIconBuilder().apply {
                        icon = FlameIcon.Key(IconKeys.deleteIcon)
                        position = IconPosition.RIGHT
                    }.build()
                }.build(),
                accessibility = ActionLinkAccessibilityBuilder().apply {
                    contentDescription = deleteText.toString()
                    fontScaling = true
                }.build(),
                actionlinkInteractions = ActionLinkInteractionBuilder().apply {
                    setOnClick { onEvent(FilePickerAction.OnDelete) }
                }.build(),
                modifier = Modifier.Companion
                    .align(Alignment.Companion.CenterVertically)
                    .semantics(true) {},
                testTag = "FileSelectorDeleteImageAction"
            )
        }
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(top = 16.dp)
                .align(Alignment.Companion.Start)
        ) {
            // Only PDF gets page rendering; the other FileType, IMAGE, falls to the painter.
            if (type == FilePickerViewModel.FileType.PDF) {
                PdfDetailListView(
                    modifier = Modifier.Companion
                        .fillMaxSize()
                        .padding(top = 0.dp)
                        .align(Alignment.Companion.Top),
                    pages = renderPdfPages(file, context)
                )
            } else {
                // verticalScroll lets an image that is taller than the screen, after FillWidth
                // scaling, be scrolled rather than clipped.
                Box(
                    modifier = Modifier.Companion
                        .fillMaxHeight()
                        .fillMaxSize()
                        .padding(top = 0.dp)
                        .align(Alignment.Companion.Top)
                        .verticalScroll(rememberScrollState())
                ) {
                    Image(
                        painter = painter,
                        contentDescription = StringLoader.getString(ResourceIds.detailImageDescription).toString(),
                        modifier = Modifier.Companion
                            .fillMaxSize()
                            .fillMaxHeight(),
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }
    }
}

/**
 * Adds one list item per bitmap, in page order. Each item's description ends with its zero-based
 * index, so three pages are announced with " 0", " 1" and " 2".
 */
private fun LazyListScope.populatePdfItems(bitmapList: List<Bitmap>) {
    // The key comes from each bitmap's toString, and the content type is the bitmap object itself.
    items(
        count = bitmapList.size,
        key = { index -> bitmapList[index].toString() },
        contentType = { bitmapList[it] }
    ) { index ->
        val bitmap = bitmapList[index]
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = StringLoader.getString(ResourceIds.detailPdfPageDescription)
                .toString() + " ${index}",
            modifier = androidx.compose.ui.Modifier.fillMaxWidth()
        )
    }
}

/**
 * LazyColumn composes only the rows in view, but every page bitmap already exists in pages before
 * this is called.
 */
@Composable
fun PdfDetailListView(
    modifier: Modifier,
    pages: List<Bitmap>
) {
    LazyColumn(modifier = modifier) { populatePdfItems(pages) }
}

@Composable
fun DetailNavigationBar(
    onEvent: (FilePickerAction) -> Unit,
    onBackClick: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions. LaunchedEffect(Unit) runs once when
    // the bar enters composition, so focus starts on the bar when the screen opens.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    FlameNavigationBar(
        navigationBarLabels = NavigationBarLabelsBuilder().apply {
            firstEndIconLabel = StringLoader.getString(ResourceIds.detailFirstEndIconLabel)
            secondEndIconLabel = StringLoader.getString(ResourceIds.detailSecondEndIconLabel)
            // The third label reuses detailEndIconText, the same id given below as the first end
            // icon's content description.
            thirdEndIconLabel = StringLoader.getString(ResourceIds.detailEndIconText)
        }.build(),
        navigationBarDecoration = NavigationBarDecorationBuilder().apply {
            // TitleClose sets the decoration of the bar. Only the start icon and the first end
            // icon get click handlers here.
            type = NavigationBarDecoration.TitleClose
            setInfoVisible(true)
        }.build(),
        navigationBarInteractions = NavigationBarInteractionBuilder().apply {
            startIconOnClick = onBackClick
            firstEndIconOnClick = { onEvent(FilePickerAction.OnClose) }
        }.build(),
        navigationBarAccessibility = NavigationBarAccessibilityBuilder().apply {
            startIconContentDescription = StringLoader.getString(ResourceIds.detailStartIconDescription)
                .toString()
            titleContentDescription = StringLoader.getString(ResourceIds.detailTitleDescription).toString()
            firstEndIconContentDescription =
                StringLoader.getString(ResourceIds.detailEndIconText).toString()
            screenReaderDisplay = false
        }.build(),
        navigationBarFocusRequester = focusRequester
    )
}

/**
 * Renders every page of [pdf] into a bitmap scaled to the screen density (PDF units are 1/72 inch).
 */
fun renderPdfPages(pdf: File, context: Context): List<Bitmap> {
    // If the descriptor is null, the function returns an empty list and the page list shows
    // nothing.
    val descriptor = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)
        ?: return emptyList()
    // PdfRenderer takes ownership of the descriptor and closes it when the renderer is closed.
    val renderer = PdfRenderer(descriptor)
    // PdfRenderer allows only one open page at a time. Each page is therefore closed before the
    // next index is opened, and the page loop must stay sequential.
    val pages = (0 until renderer.pageCount).map { index ->
        val page = renderer.openPage(index)
        // Page sizes are in points, 1/72 inch. The multiplication happens before the integer
        // division to keep precision. For example, at densityDpi 420 a 612 by 792 page becomes
        // 420*612/72 = 3570 by 420*792/72 = 4620 pixels.
        val bitmap = Bitmap.createBitmap(
            context.resources.displayMetrics.densityDpi * page.width / 72,
            context.resources.displayMetrics.densityDpi * page.height / 72,
            Bitmap.Config.ARGB_8888
        )
        // With null clip and transform, the whole page is scaled to fill the bitmap. Areas the PDF
        // leaves unpainted stay transparent, so the white column background shows through.
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()
        bitmap
    }
    // The bitmaps are independent of the renderer, so they stay usable after the renderer and its
    // descriptor are closed.
    renderer.close()
    return pages
}
