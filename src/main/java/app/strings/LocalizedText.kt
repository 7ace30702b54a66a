/*
 * Holds a string resource id plus optional replacements and resolves them through a
 * LocalizedStrings loader. Value equality lets instances be compared or used as keys.
 */
package app.strings

import androidx.annotation.StringRes
import app.resources5.LocalizedStrings
import com.calnono.one.strings.StringReplacement

public class LocalizedText {

  @StringRes
  private val resId: Int

  private var replacements: Array<StringReplacement>? = null

  public constructor(@StringRes resId: Int) {
    this.resId = resId
  }

  public constructor(@StringRes resId: Int, vararg replacements: StringReplacement) : this(resId) {
    // Empty varargs leave replacements null, so this instance equals the single-argument form for
    // the same id.
    if (replacements.isNotEmpty()) {
      this.replacements = arrayOf(*replacements)
    }
  }

  public fun resolve(stringLoader: LocalizedStrings): CharSequence {
    val memReps: Array<StringReplacement>? = this.replacements
    // Without replacements the plain string is loaded. Otherwise the stored replacements are
    // spread into formatString.
    return if (memReps == null || memReps.isEmpty()) stringLoader.getString(resId) else
        stringLoader.formatString(resId, *memReps)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires an exact class match, so a subclass instance never equals a LocalizedText.
    if (other == null || javaClass != other::class.java) return false
    other as LocalizedText
    if (resId != other.resId) return false
    return if (replacements != null) {
      other.replacements != null && replacements!!.contentEquals(other.replacements!!)
    } else {
      other.replacements == null
    }
  }

  public override fun hashCode(): Int {
    var result = resId
    // Example: resId 5 with no replacements hashes to 31*5+0 = 155. Arrays hash by content to stay
    // consistent with equals.
    result = 31 * result + (replacements?.contentHashCode() ?: 0)
    return result
  }
}
