/*
 * Assembles an immutable MiteVikCreationSource from an optional existing source, copying each of
 * its values and letting the setters replace them before build. Without a source, values come from
 * MiteVikCreationDefaults, except content, which starts null and must be set or build throws. The
 * built object is a private class whose equality and hash cover all five fields.
 */
package mitevik

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import java.util.Objects

/**
 * Each field comes from the source when one is given, otherwise from
 * MiteVikCreationDefaults.
 */
class MiteVikCreationBuilder(
    source: MiteVikCreationSource? = null
) {
    private var buttonVerticalAlignment = source?.buttonVerticalAlignment
        ?: MiteVikCreationDefaults.buttonVerticalAlignment
    /**
     * Never taken from the defaults; stays null until a source or setContent supplies it.
     */
    private var content = source?.content
    private var contentDescription = source?.contentDescription
        ?: MiteVikCreationDefaults.contentDescription
    private var optionName = source?.optionName ?: MiteVikCreationDefaults.optionName
    /**
     * Unlike the fields above, a source whose testTag is null keeps that null instead of falling
     * back; with no source, the defaults' testTag is used, which the interface derives from the
     * defaults' option name.
     */
    private var testTag = if (source != null) source.testTag else MiteVikCreationDefaults.testTag

    /**
     * Fails with UninitializedPropertyAccessException while content is still null, for example
     * after MiteVikCreationBuilder() with no setContent call.
     */
    fun build(): MiteVikCreationSource = MiteVikCreationData(
        buttonVerticalAlignment,
        content ?: throw UninitializedPropertyAccessException(
            "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/examplecorp/flame/components/view/v2/selectable/mitevik/MiteVikCreationData.kt:16: The property 'content' is marked as @Lateinit and must be initialized."
        ),
        contentDescription,
        optionName,
        testTag
    )

    fun setButtonVerticalAlignment(buttonVerticalAlignment: Alignment.Vertical) {
        this.buttonVerticalAlignment = buttonVerticalAlignment
    }

    fun setContent(content: (@Composable () -> Unit)?) {
        this.content = content
    }

    fun setContentDescription(contentDescription: String?) {
        this.contentDescription = contentDescription
    }

    fun setOptionName(optionName: String) {
        this.optionName = optionName
    }

    fun setTestTag(testTag: String) {
        this.testTag = testTag
    }
}

private class MiteVikCreationData(
    override val buttonVerticalAlignment: Alignment.Vertical,
    override val content: @Composable () -> Unit,
    override val contentDescription: String?,
    override val optionName: String,
    override val testTag: String?
) : MiteVikCreationSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MiteVikCreationData
        return buttonVerticalAlignment == other.buttonVerticalAlignment &&
            content == other.content &&
            contentDescription == other.contentDescription &&
            optionName == other.optionName &&
            testTag == other.testTag
    }

    override fun hashCode(): Int =
        Objects.hash(buttonVerticalAlignment, content, contentDescription, optionName, testTag)

    override fun toString(): String =
        "MiteVikCreationData(buttonVerticalAlignment=$buttonVerticalAlignment, " +
            "content=$content, " +
            "contentDescription=$contentDescription, " +
            "optionName=$optionName, " +
            "testTag=$testTag)"
}
