package accessibility

import android.content.res.Resources
import android.content.res.TypedArray
import androidx.annotation.StyleableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.getBooleanOrThrow
import androidx.core.content.res.getIntegerOrThrow
import androidx.core.content.res.getIntOrThrow
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import com.calnono.flame.components.theme.style.text.SemanticTextStyleType

/**
 * Returns the boolean value at the given [index] in the [TypedArray].
 *
 * @param index The index in the [TypedArray].
 * @return The `Boolean` value at the given [index] in the [TypedArray], or `null` if the value is not
 * available or is not a boolean type.
 */
internal fun TypedArray.getBooleanOrNull(index: Int): Boolean? = try {
    // Any exception, including an unset attribute, is turned into null.
    getBooleanOrThrow(index)
} catch (_: Exception) {
    null
}

/**
 * Returns the integer value at the given [id] in the [TypedArray].
 *
 * @param id The index in the [TypedArray].
 * @return The integer value at the given [id] in the [TypedArray], or `null` if the value is not
 * available or cannot be read.
 */
internal fun TypedArray.getIntegerOrNull(
    @StyleableRes id: Int
): Int? = try {
    // Any exception is turned into null, so a missing value and a wrong type look the same to
    // callers.
    getIntegerOrThrow(id)
} catch (_: Exception) {
    null
}

/**
 * Returns the color value at the given [index] in the [TypedArray], built from the integer value stored there.
 *
 * @param index The index in the [TypedArray].
 * @return The [Color] value at the given [index] in the [TypedArray], or `null` if the value is not
 * available.
 */
internal fun TypedArray.getColorOrNull(index: Int): Color? = getIntegerOrNull(index)?.let(::Color)

/**
 * Returns the dimension value in density-independent pixels (Dp) at the given `index` in the [TypedArray]
 * if it is not null and contains the desired value. The `index` must be a value that maps to a dimension
 * value in the array. The [resources] parameter is used to convert the dimension value to Dp units.
 *
 * @param index The index in the [TypedArray].
 * @param resources The [Resources] object used to convert the dimension value to Dp units.
 * @return The dimension value in Dp units at the given [index] in the [TypedArray], or `null` if the value
 * is not available or is not a dimension.
 */
internal fun TypedArray.getDpOrNull(index: Int, resources: Resources): Dp? = try {
    // This catches Throwable, so the IllegalArgumentException thrown for a missing dimension also
    // becomes null.
    getDimensionDp(index, resources)
} catch (_: Throwable) {
    null
}

/**
 * Returns the dimension value in density-independent pixels (Dp) at the given `index` in the [TypedArray].
 * The `index` must be a value that maps to a dimension value in the array. The [resources] parameter
 * is used to convert the dimension value to Dp units.
 *
 * @param index The index in the [TypedArray].
 * @param resources The [Resources] object used to convert the dimension value to Dp units.
 * @return The dimension value in Dp units at the given [index] in the [TypedArray].
 * @throws IllegalArgumentException if the value is null (and required).
 */
internal fun TypedArray.getDimensionDp(@StyleableRes index: Int, resources: Resources): Dp {
    // -1 is the "absent" sentinel. An attribute that really resolves to -1 px is treated as
    // missing and throws. Pixel sizes are whole numbers.
    val dimension =
        getDimensionPixelSize(index, -1)
            .takeUnless { it == -1 }
            ?: throw IllegalArgumentException("Required value was null.")

    // Whole pixels are divided by density, so 48 px at density 3.0 becomes 16 dp.
    return (dimension / resources.displayMetrics.density).dp
}

/**
 * Returns the drawable at the given `index` in the `TypedArray` wrapped as a [FlameImage].
 *
 * @param index The index in the [TypedArray].
 * @return The drawable image, or `null` if no drawable is available or it cannot be read.
 */
internal fun TypedArray.getPainterOrNull(index: Int): FlameImage? {
    return try {
        // getDrawable returns null for an unset attribute, which passes through as null. Only a
        // present drawable is wrapped.
        getDrawable(index)?.let { FlameImage.DrawableImage(it) }
    } catch (_: Exception) {
        null
    }
}

/**
 * Returns the enum value at the given `index` in the [TypedArray], and maps it to the corresponding `FlameViewAttrsTextStyle`enum constant.
 * If the value is null or does not map to a valid enum constant, returns the provided `defValue`.
 *
 * @param index The index of the value in the [TypedArray].
 * @param defValue The default value to return if the value is null or invalid.
 *
 * @return The `FlameViewAttrsTextStyle` enum constant that corresponds to the value at the given `index`, or the provided `defValue`.
 */
internal fun TypedArray.getTextStyleOrDefault(
    index: Int,
    defValue: FlameViewAttrsTextStyle
): FlameViewAttrsTextStyle {
    return try {
        // An unset attribute reaches fromValue as -1. Whether fromValue returns null or throws for
        // any value, defValue is returned.
        FlameViewAttrsTextStyle.fromValue(getInteger(index, -1))
    } catch (_: Exception) {
        null
    } ?: defValue
}

/**
 * Returns the enum value at the given `index` in the [TypedArray], and maps it to the corresponding `FlameViewAttrsTextStyle`enum constant.
 * If the value is null or does not map to a valid enum constant, returns null.
 *
 * @param index The index of the value in the [TypedArray].
 *
 * @return The `FlameViewAttrsTextStyle` enum constant that corresponds to the value at the given `index`, or `null`.
 */
internal fun TypedArray.getTextStyleOrNull(
    index: Int,
): FlameViewAttrsTextStyle? {
    return try {
        // Same lookup as the default variant, but a null result or an exception is passed back as
        // null.
        FlameViewAttrsTextStyle.fromValue(getInteger(index, -1))
    } catch (_: Exception) {
        null
    }
}

/**
 * Returns the integer value associated with the given index, or null if the value cannot be retrieved.
 *
 * @param index the index of the value to retrieve
 * @return the integer value associated with the given index, or null if the value cannot be retrieved
 */
internal fun TypedArray.getIntegerOrNullValue(index: Int): Int? {
    return try {
        // Any exception is turned into null.
        getIntOrThrow(index)
    } catch (_: Exception) {
        null
    }
}

/**
 * Returns the value at the given index as an Int if it is present in the TypedArray.
 * Otherwise, returns null.
 */
internal fun TypedArray.getIntOrNull(index: Int): Int? =
    this.getInt(index, -1).takeUnless { it == -1 }

/**
 * Returns the semantic text style type value at the given `index` in the [TypedArray]
 * If the value is null or does not map to a valid semantic type, returns the provided `defValue`.
 *
 * @param index The index of the value in the [TypedArray].
 * @param defValue The default value to return if the value is null or invalid.
 *
 * @return The `SemanticTextStyleType` object that corresponds to the value at the given `index`, or the provided `defValue`.
 */
internal fun TypedArray.getSemanticTextStyleTypeOrDefault(
    index: Int,
    defValue: SemanticTextStyleType
): SemanticTextStyleType {
    return try {
        // An unset attribute reaches fromValue as -1. A null result or any exception falls back to
        // defValue.
        SemanticTextStyleType.fromValue(getInteger(index, -1))
    } catch (_: Exception) {
        null
    } ?: defValue
}
