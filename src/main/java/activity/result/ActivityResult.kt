/*
 * Carries a result code and an optional Intent, can be written to and rebuilt from a Parcel, and
 * prints the code by name when it is OK or canceled. The Parcel layout is the code, then a
 * presence flag, then the Intent only when the flag is 1. The Parcel constructor reads these
 * fields back in that same order.
 */
package activity.result

import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import annotations.MethodMarker

@SuppressLint("BanParcelableUsage")
class ActivityResult : Parcelable {
  val resultCode: Int
  val data: Intent?

  constructor(resultCode: Int, data: Intent?) {
    this.resultCode = resultCode
    this.data = data
  }

  override fun toString(): String {
    return "ActivityResult{"
        .plus("resultCode=")
        .plus(resultCodeToString(resultCode))
        .plus(", data=")
        .plus(data)
        .plus("}")
  }

  override fun describeContents(): Int {
  return 0
}

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(resultCode)
    // Writing the flag before the Intent tells the reader whether an Intent follows; a null Intent
    // writes 0 and nothing after it.
    out.writeInt(if (data == null) 0 else 1)
    data?.writeToParcel(out, flags)
  }

  // The second int is a flag telling whether an Intent follows
  constructor(parc: Parcel) : this(parc.readInt(), if (parc.readInt() != 0) Intent.CREATOR.createFromParcel(parc) else null)

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ActivityResult> = object : Parcelable.Creator<ActivityResult> {
      override fun createFromParcel(source: Parcel): ActivityResult {
        return ActivityResult(source)
      }

      override fun newArray(size: Int): Array<ActivityResult?> {
        return arrayOfNulls(size)
      }
    }

    @MethodMarker
    fun resultCodeToString(resultCode: Int): String {
      return when (resultCode) {
      RESULT_OK -> "RESULT_OK"
      RESULT_CANCELED -> "RESULT_CANCELED"
      else -> resultCode.toString()
    }
    }
  }
}
