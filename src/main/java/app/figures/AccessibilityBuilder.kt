/*
 * Collects a summary item's accessibility settings in mutable fields and turns them into an
 * immutable SummaryItemAccessibility. The constructor seeds each field from an optional
 * AccessibilityConfig, falling back to DefaultAccessibility field by field. Setters then overwrite
 * single fields. Each build call snapshots the current values into a new instance, so the builder
 * can be changed and built again without affecting earlier results.
 */
package app.figures

import androidx.compose.ui.focus.FocusRequester

class AccessibilityBuilder(source: AccessibilityConfig? = null) {
    private var additionalInfoContentDescription: String?

    private var descriptionContentDescription: String?

    private var descriptionFocusRequester: FocusRequester?

    private var fontScaling: Boolean

    private var labelContentDescription: String?

    private var labelFocusRequester: FocusRequester?

    private var textContentDescription: String?

    private var textFocusRequester: FocusRequester?

    init {
        // For the nullable fields, a source holding null falls back to DefaultAccessibility's
        // value, which is also null, so the outcome matches a null source.
        additionalInfoContentDescription =
            source?.additionalInfoContentDescription ?: DefaultAccessibility.additionalInfoContentDescription

        descriptionContentDescription = source?.descriptionContentDescription ?: DefaultAccessibility.descriptionContentDescription

        descriptionFocusRequester = source?.descriptionFocusRequester ?: DefaultAccessibility.descriptionFocusRequester

        // fontScaling is non-null in the interface, so the fallback is taken only when source
        // itself is null, giving false.
        fontScaling = source?.fontScaling ?: DefaultAccessibility.fontScaling

        labelContentDescription = source?.labelContentDescription ?: DefaultAccessibility.labelContentDescription

        labelFocusRequester = source?.labelFocusRequester ?: DefaultAccessibility.labelFocusRequester

        textContentDescription = source?.textContentDescription ?: DefaultAccessibility.textContentDescription

        textFocusRequester = source?.textFocusRequester ?: DefaultAccessibility.textFocusRequester
    }

    fun build(): AccessibilityConfig =
        SummaryItemAccessibility(
            additionalInfoContentDescription = additionalInfoContentDescription,
            descriptionContentDescription = descriptionContentDescription,
            descriptionFocusRequester = descriptionFocusRequester,
            fontScaling = fontScaling,
            labelContentDescription = labelContentDescription,
            labelFocusRequester = labelFocusRequester,
            textContentDescription = textContentDescription,
            textFocusRequester = textFocusRequester
        )

    /**
     * Only five fields have setters. descriptionContentDescription, descriptionFocusRequester and
     * textFocusRequester can be set only through the source config passed to the constructor.
     */
    fun setAdditionalInfoContentDescription(additionalInfoContentDescription: String?) {
        this.additionalInfoContentDescription = additionalInfoContentDescription
    }

    fun setFontScaling(fontScaling: Boolean) {
        this.fontScaling = fontScaling
    }

    fun setLabelContentDescription(labelContentDescription: String?) {
        this.labelContentDescription = labelContentDescription
    }

    fun setLabelFocusRequester(labelFocusRequester: FocusRequester?) {
        this.labelFocusRequester = labelFocusRequester
    }

    fun setTextContentDescription(textContentDescription: String?) {
        this.textContentDescription = textContentDescription
    }

}
