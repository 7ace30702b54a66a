/*
 * Collects annotated selector accessibility values and builds a FlameSelectorVerticalData from
 * them. The no-argument constructor starts from DefaultAnnotatedAccessibility, where
 * defaultStateDescription is an empty string, title is an empty AnnotatedString, and every other
 * field is null. The copying constructor takes each source value as is but falls back to those two
 * defaults for defaultStateDescription and title. Setters then override single fields, and each
 * build call returns a new instance.
 */
package flame.selector

import androidx.compose.ui.text.AnnotatedString

class AnnotatedAccessibilityBuilder {
    private var defaultContentDescription: String? =
        DefaultAnnotatedAccessibility.defaultContentDescription

    private var logoContentDescription: String? =
        DefaultAnnotatedAccessibility.logoContentDescription

    private var disabledContentDescription: String? =
        DefaultAnnotatedAccessibility.disabledContentDescription

    private var disabledStateDescription: String? =
        DefaultAnnotatedAccessibility.disabledStateDescription

    private var selectedStateDescription: String? =
        DefaultAnnotatedAccessibility.selectedStateDescription

    private var defaultAnnotatedDescription: AnnotatedString? =
        DefaultAnnotatedAccessibility.defaultAnnotatedDescription

    private var defaultStateDescription: String? =
        DefaultAnnotatedAccessibility.defaultStateDescription

    private var title: AnnotatedString? = DefaultAnnotatedAccessibility.title

    constructor() {}

    /**
     * If source is null, six fields become null, while defaultStateDescription becomes "" and
     * title an empty AnnotatedString. A source holding null in those two also gets these defaults,
     * so neither is null right after this constructor.
     */
    constructor(source: AnnotatedAccessibility?) {
        defaultContentDescription = source?.defaultContentDescription
        logoContentDescription = source?.logoContentDescription
        disabledContentDescription = source?.disabledContentDescription
        disabledStateDescription = source?.disabledStateDescription
        selectedStateDescription = source?.selectedStateDescription
        defaultAnnotatedDescription = source?.defaultAnnotatedDescription
        defaultStateDescription = source?.defaultStateDescription
            ?: DefaultAnnotatedAccessibility.defaultStateDescription
        title = source?.title ?: DefaultAnnotatedAccessibility.title
    }

    /**
     * Arguments are passed by position in this builder's field order. Six are String? and two are
     * AnnotatedString?, so any mismatch with the constructor's parameter order would swap values
     * of the same type without a compile error.
     */
    fun build(): AnnotatedAccessibility {
        return FlameSelectorVerticalData(
            defaultContentDescription,
            logoContentDescription,
            disabledContentDescription,
            disabledStateDescription,
            selectedStateDescription,
            defaultAnnotatedDescription,
            defaultStateDescription,
            title
        )
    }

    fun setDefaultContentDescription(defaultContentDescription: String?) {
        this.defaultContentDescription = defaultContentDescription
    }

    fun setLogoContentDescription(logoContentDescription: String?) {
        this.logoContentDescription = logoContentDescription
    }

    fun setDisabledContentDescription(disabledContentDescription: String?) {
        this.disabledContentDescription = disabledContentDescription
    }

    fun setDisabledStateDescription(disabledStateDescription: String?) {
        this.disabledStateDescription = disabledStateDescription
    }

    fun setSelectedStateDescription(selectedStateDescription: String?) {
        this.selectedStateDescription = selectedStateDescription
    }

    /**
     * This setter and setTitle are the only ones taking AnnotatedString; the other six fields are
     * plain strings.
     */
    fun setDefaultAnnotatedDescription(defaultAnnotatedDescription: AnnotatedString?) {
        this.defaultAnnotatedDescription = defaultAnnotatedDescription
    }

    /**
     * Unlike the copying constructor, the setters store null as given, so defaultStateDescription
     * and title can be cleared to null here and stay null in build.
     */
    fun setDefaultStateDescription(defaultStateDescription: String?) {
        this.defaultStateDescription = defaultStateDescription
    }

    fun setTitle(title: AnnotatedString?) {
        this.title = title
    }
}
