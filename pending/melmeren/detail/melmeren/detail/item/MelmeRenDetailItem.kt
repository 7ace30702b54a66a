/*
 * Defines a contract for detail-screen rows that draw themselves from an ItemViewState and report
 * user events through a callback, plus three stateless composable builders for common row shapes.
 * Each builder draws a padded column that opens with a heading label and follows it with
 * primary-style value text. Only the recipient row sends actions: tapping its action icon passes
 * ActionIconClicked with the title to onAction. Optional images and text sections appear only when
 * their arguments are non-null, so callers hide them by passing null.
 */
package melmeren.detail.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsAction
import drawables.DetailDrawables
import icons.CommonIcons
import palette.AppColors
import strings.CommonStrings
import typography.AppTypography
import java.util.Locale

/**
 * Implementations render from the given state and forward user events through onAction, so the
 * calling screen decides what each action does; the interface itself holds no state.
 */
interface MelmeRenDetailItem {
    @Composable
    fun Content(
        state: ItemViewState,
        onAction: (action: MelmeRenDetailsAction) -> Unit
    )

    /**
     * The builders live in the companion so they can be called as
     * MelmeRenDetailItem.RecipientDetailItem and so on, without an instance.
     */
    companion object {
        // FlowRow is marked with ExperimentalLayoutApi, so this opt-in is required to call it
        // below.
        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        fun RecipientDetailItem(
            worksheetText: String?,
            worksheetContent: @Composable () -> Unit = {},
            title: String,
            countryCode: String,
            countryResource: Int? = null,
            onAction: (action: MelmeRenDetailsAction) -> Unit,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                // SpaceBetween keeps the recipient label at the start and the optional image at
                // the end, whatever the label's width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Heading semantics let screen-reader users jump between the labels of the
                    // detail rows.
                    Text(
                        text = stringResource(CommonStrings.recipientLabel),
                        modifier = Modifier.semantics { heading() },
                        color = AppColors.labelText,
                        style = AppTypography.secondaryStyle()
                    )

                    // With a null countryResource no image is drawn and the row holds only the
                    // label.
                    countryResource?.let {
                        // The 60dp maximum width with ContentScale.Fit shrinks a wide image to fit
                        // while keeping its aspect ratio.
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = stringResource(CommonStrings.imageDescription),
                            modifier = Modifier.widthIn(max = 60.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))

                // A null worksheetText skips the FlowRow and its trailing spacer, so
                // worksheetContent is not composed even when it is passed.
                if (worksheetText != null) {
                    // FlowRow moves worksheetContent onto the next line when it does not fit
                    // beside the text, and keeps a 10dp gap between items on the same line.
                    FlowRow(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Text(
                            text = worksheetText,
                            style = AppTypography.primaryStyle()
                        )
                        worksheetContent()
                    }
                    Spacer(Modifier.height(4.dp))
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title,
                        style = AppTypography.secondaryStyle()
                    )
                    // The action icon is tinted with the icon colour and is the only element in
                    // these builders that reacts to taps.
                    Image(
                        painter = painterResource(id = CommonIcons.actionIcon),
                        contentDescription = stringResource(CommonStrings.actionIconDescription),
                        modifier = Modifier
                            .clickable(role = Role.Button) {
                                // The title is the only payload, so the handler gets exactly the
                                // string the caller passed as title.
                                onAction(
                                    MelmeRenDetailsAction.ActionIconClicked(
                                        title
                                    )
                                )
                            },
                        colorFilter = ColorFilter.tint(AppColors.iconTint)
                    )
                }
                Spacer(Modifier.height(2.dp))
                // The country name is given in the device's default locale, so the code "FR" shows
                // "France" under an English default and "Frankreich" under a German one.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it and read only the country name.
                    Image(painterResource(DetailDrawables.countryIcon), null)
                    // Display name of the country for the given ISO country code
                    Text(
                        text = Locale("", countryCode).displayCountry,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        style = AppTypography.secondaryStyle()
                    )
                }
            }
        }

        // Builds a non-interactive row with a heading title, an optional image at the end and a
        // subtitle; taking an AnnotatedString lets callers style parts of the subtitle
        // differently.
        @Composable
        fun AccountDetailItem(
            title: String,
            subtitle: AnnotatedString,
            image: Int? = null
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.semantics { heading() },
                        color = AppColors.labelText,
                        style = AppTypography.secondaryStyle()
                    )

                    // With a null image the header row holds only the title.
                    image?.let {
                        Image(
                            painter = painterResource(id = image),
                            contentDescription = stringResource(CommonStrings.imageDescription),
                            modifier = Modifier.widthIn(max = 60.dp),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))

                Text(
                    text = subtitle,
                    style = AppTypography.primaryStyle()
                )
            }
        }

        // Builds the simplest row from plain strings: a heading title, a subtitle and an optional
        // body, with no image and no actions.
        @Composable
        fun CommonDetailItem(
            title: String,
            subtitle: String,
            body: String? = null
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            ) {
                Text(
                    text = title,
                    modifier = Modifier.semantics { heading() },
                    color = AppColors.labelText,
                    style = AppTypography.secondaryStyle()
                )
                // The 6dp gap here is wider than the 4dp gap used in the other builders.
                Spacer(Modifier.height(6.dp))
                Text(
                    text = subtitle,
                    style = AppTypography.primaryStyle()
                )
                // With a null body neither the spacer nor the text is added, so the column ends at
                // the subtitle.
                body?.let {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = it,
                        style = AppTypography.secondaryStyle()
                    )
                }
            }
        }
    }
}
