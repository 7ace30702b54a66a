package com.calnono.flame.components.view.v2.navigationbar

import androidx.compose.ui.text.AnnotatedString

/**
 * Builder of [NavigationBarLabels].
 */
public class NavigationBarLabelsBuilder(
    source: NavigationBarLabels? = null
) {
    /**
     * Each label starts from source when given, else from DefaultNavigationBarLabels, which are
     * all null; if/else keeps a null label in source instead of substituting the default. Each
     * build call copies the current labels into a new instance.
     */
    private var firstEndIconLabel = if (source != null) source.firstEndIconLabel else DefaultNavigationBarLabels.firstEndIconLabel
    private var secondEndIconLabel = if (source != null) source.secondEndIconLabel else DefaultNavigationBarLabels.secondEndIconLabel
    private var startIconLabel = if (source != null) source.startIconLabel else DefaultNavigationBarLabels.startIconLabel
    private var thirdEndIconLabel = if (source != null) source.thirdEndIconLabel else DefaultNavigationBarLabels.thirdEndIconLabel
    private var title = if (source != null) source.title else DefaultNavigationBarLabels.title

    /**
     * Builds an instance of [NavigationBarLabels] based on this builder.
     */
    public fun build(): NavigationBarLabels = InternalNavigationBarLabels(
        firstEndIconLabel = firstEndIconLabel,
        secondEndIconLabel = secondEndIconLabel,
        startIconLabel = startIconLabel,
        thirdEndIconLabel = thirdEndIconLabel,
        title = title
    )

    /**
     * Sets first end icon text value.
     */
    public fun setFirstEndIconLabel(value: AnnotatedString?) {
        // Passing null clears the label, including one copied from source.
        firstEndIconLabel = value
    }

    /**
     * Sets second end icon text value.
     */
    public fun setSecondEndIconLabel(value: AnnotatedString?) {
        secondEndIconLabel = value
    }

    /**
     * Sets start icon text value.
     */
    public fun setStartIconLabel(value: AnnotatedString?) {
        startIconLabel = value
    }

    /**
     * Sets third end icon text value.
     */
    public fun setThirdEndIconLabel(value: AnnotatedString?) {
        thirdEndIconLabel = value
    }

    /**
     * Sets title text value.
     */
    public fun setTitle(value: AnnotatedString?) {
        title = value
    }
}
