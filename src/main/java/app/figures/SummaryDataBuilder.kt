/*
 * Builds an immutable SummaryItemData from mutable fields that start as a copy of an optional
 * source SummaryData. Each field falls back to DefaultSummaryData on its own. Every field is
 * nullable and has a setter, so any part can be set or cleared before build. Each build call
 * returns a new instance from the current values.
 */
package app.figures

import androidx.compose.ui.text.AnnotatedString
import figures.FiguresData

class SummaryDataBuilder(source: SummaryData? = null
) {
    private var additionalInfo: AnnotatedString?

    private var amountDescription: FiguresData?

    private var description: AnnotatedString?

    private var infoList: List<SummaryItem>?

    private var label: AnnotatedString?

    private var link: LinkConfig?

    private var text: AnnotatedString?

    init {
        // Every DefaultSummaryData value is null, so a null source and a null field on the source
        // both leave the field null.
        additionalInfo = source?.additionalInfo ?: DefaultSummaryData.additionalInfo

        amountDescription = source?.amountDescription ?: DefaultSummaryData.amountDescription

        description = source?.description ?: DefaultSummaryData.description

        infoList = source?.infoList ?: DefaultSummaryData.infoList

        label = source?.label ?: DefaultSummaryData.label

        link = source?.link ?: DefaultSummaryData.link

        text = source?.text ?: DefaultSummaryData.text
    }

    /**
     * The arguments are positional and must follow the order of SummaryItemData's constructor.
     * additionalInfo, description, label and text are all AnnotatedString?, so swapping two of
     * them would still compile.
     */
    fun build(): SummaryData =
        SummaryItemData(additionalInfo, amountDescription, description, infoList, label, link, text)

    fun setAdditionalInfo(additionalInfo: AnnotatedString?) {
        this.additionalInfo = additionalInfo
    }

    fun setAmountDescription(amountDescription: FiguresData?) {
        this.amountDescription = amountDescription
    }

    fun setDescription(description: AnnotatedString?) {
        this.description = description
    }

    /**
     * The list is stored as given, both here and in SummaryItemData, so later changes to a mutable
     * list passed in show up in built items.
     */
    fun setInfoList(infoList: List<SummaryItem>?) {
        this.infoList = infoList
    }

    fun setLabel(label: AnnotatedString?) {
        this.label = label
    }

    fun setLink(link: LinkConfig?) {
        this.link = link
    }

    fun setText(text: AnnotatedString?) {
        this.text = text
    }

}
