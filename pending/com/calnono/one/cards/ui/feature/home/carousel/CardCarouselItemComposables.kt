/*
 * Stores the carousel's preview composables as lambdas: an empty one, a sample expandable card
 * taken from the delegate's preview card, a shimmering masked PAN row and a sample core content.
 * The card and PAN previews each get a second lambda that wraps them in a Material Surface. The
 * MagicNumber suppression covers literals such as 0.87f.
 */
@file:Suppress("MagicNumber")

package com.calnono.one.cards.ui.feature.home.carousel

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object CardCarouselItemComposables {

    val lambda1Content: @Composable () -> Unit = @Composable {}
    val lambda2Content: @Composable () -> Unit = @Composable {
        CreditCardCarouselAdapterDelegate.getPreviewCard().apply {
            // The image, state and tag flags come from the preview card through apply. Fixed
            // values pin a preview state: warning shown, discreet mode off, no click handler.
            ExpandableCardContainer(
                description = previewCardTags().expandableCardTag,
                cardImage = imageUrl,
                cardState = cardState,
                isSelected = isSelected,
                isHidden = isHidden,
                isEnabledStatusTag = isEnabledStatusTag,
                showWarningMessageGlobally = true,
                isDiscreetModeEnabled = false,
                onCardClick = null,
                widthReferenceInfo = 0.87f,
                isPreview = true,
                cardLegalText = getEmptyMessageAction()
            )
        }
    }

    val lambda3Content: @Composable () -> Unit = @Composable {
        Surface(content = lambda2Content)
    }

    val lambda4Content: @Composable () -> Unit = @Composable {
        // Only formatPan carries digits here, and pan is left empty.
        panContent(
            pan = "",
            formatPan = "************3922",
            isShimmerEnabled = true,
            showCopyIcon = true
        )

    }

    val lambda5Content: @Composable () -> Unit = @Composable {
        Surface(content = lambda4Content)
    }

    val lambda6Content: @Composable () -> Unit = @Composable {
        coreContentExample()
    }
}
