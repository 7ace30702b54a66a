/*
 * Builds the body of a bottom sheet that offers three ways to attach a file: taking a photo,
 * picking from the gallery, or choosing a file, which also shows a description line. The public
 * entry point passes its four callbacks to a private composable. That composable lays out a
 * centred title above an option list, and the list's selection handler maps the tapped row index
 * to one of the three option callbacks. Whichever option is chosen, its callback runs first and
 * the dismiss callback runs right after it, so callers receive the choice before the sheet is told
 * to close.
 */
package app.attachfiles

import accessibility.plainToAnnotatedString
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.view.isFontScalingEnabledComposable
import app.ids3.IconKeys
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemInteractionBuilder
import app.option.item.OptionListDecorationBuilder
import app.resources.R
import theme.FlameTheme
import app.ui.wrapper.FlameImage
import flame.optionlist.flameOptionList

object AttachFileBottomSheetContent {

    /**
     * Wraps each callback in a new lambda that only invokes it, so the private composable sees the
     * same behaviour as if the callbacks were passed directly.
     */
    @Composable
    internal fun showAttachFilesContent(
        onOption1Click: () -> Unit,
        onOption2Click: () -> Unit,
        onOption3Click: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        AttachFileBottomSheetContent.AttachFilesContent(
            onOption1Click = {
                onOption1Click()
            },
            onOption2Click = {
                onOption2Click()
            },
            onOption3Click = {
                onOption3Click()
            },
            onDismiss = {
                onDismiss()
            }
        )
    }

    @Composable
    private fun AttachFilesContent(
        onOption1Click: () -> Unit,
        onOption2Click: () -> Unit,
        onOption3Click: () -> Unit,
        onDismiss: () -> Unit,
    ) {

        // The theme supplies the spacing and typography used below.
        val theme = FlameTheme()
        // Read once and used twice, for the title style and for the option list's accessibility
        // settings, so both follow the same font scaling state.
        val isFontScaling = isFontScalingEnabledComposable()

        Column (
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(theme.spacing.medium, 0.dp, theme.spacing.medium, theme.spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(R.string.common_description_print_more_detail).plainToAnnotatedString(),
                modifier = Modifier.tag("AttachFilesBottomDialog_title"),
                textAlign = TextAlign.Center,
                style = theme.typography.title(isFontScaling)
            )

            // The spacer has no size of its own, so the gap it adds equals its medium top padding.
            Spacer(
                modifier = Modifier
                    .padding(top = theme.spacing.medium)
            )

            val fromCameraOption = OptionItemDataBuilder().apply {
                setIcon(FlameImage.Resource(key = IconKeys.CAMERA))
                setTitle(stringResource(R.string.attach_file_option_take_photo).plainToAnnotatedString())
            }.build()
            val fromGalleryOption = OptionItemDataBuilder().apply {
                setIcon(FlameImage.Resource(key = IconKeys.GALLERY))
                setTitle(stringResource(R.string.attach_file_option_gallery).plainToAnnotatedString())
            }.build()
            val uploadFileOption = OptionItemDataBuilder().apply {
                setIcon(FlameImage.Resource(key = IconKeys.FILE))
                setTitle(stringResource(R.string.attach_file_option_file).plainToAnnotatedString())
                setSubtitle(subtitle = stringResource(R.string.attach_file_option_file_description).plainToAnnotatedString())
            }.build()

            // The order of this list sets the indices that onAttachOptionSelected receives: camera
            // is 0, gallery is 1 and file is 2. Reordering the list without changing that when
            // block would route taps to the wrong callback.
            val options = listOf(
                fromCameraOption,
                fromGalleryOption,
                uploadFileOption
            )

            val selectionOption = OptionItemInteractionBuilder().apply {
                // For example, tapping the gallery row gives index 1, which runs onOption2Click
                // and then onDismiss.
                setOnSelected { index, isChecked ->
                    onAttachOptionSelected(onOption1Click, onDismiss, onOption2Click, onOption3Click, index, isChecked)
                }
            }.build()

            val options2 = OptionListDecorationBuilder().apply {

                // Rows are selectable and show their icons on a transparent background, so the
                // column's white background shows through.
                val optionDecoration = OptionItemDecorationBuilder().apply {
                    setSelectable(true)
                    setShowIcon(true)
                    setBackgroundColor(Color.Transparent)
                }.build()

                setType(optionDecoration)
            }.build()

            val options3 = OptionItemAccessibilityBuilder().apply {
                    setFontScaling(isFontScaling)
            }.build()

            flameOptionList(
                options = options,
                accessibility = options3,
                decoration = options2,
                optionSelection = selectionOption
            )
        }
    }

    /**
     * The parameter order differs from the callers': onDismiss comes second. Any index outside
     * 0..2 matches no branch, so no callback runs and the sheet is not dismissed. isChecked does
     * not affect which branch is taken.
     */
    private fun onAttachOptionSelected(
        onOption1Click: () -> Unit,
        onDismiss: () -> Unit,
        onOption2Click: () -> Unit,
        onOption3Click: () -> Unit,
        index: Int,
        isChecked: Boolean
    ) {
        when (index) {
            0 -> {
                onOption1Click()
                onDismiss()
            }
            1 -> {
                onOption2Click()
                onDismiss()
            }
            2 -> {
                onOption3Click()
                onDismiss()
            }
        }
    }
}
