/*
 * Bundles an IntentSender with an optional fill-in Intent and a flags mask and values pair, built
 * through Builder and carried across a Parcel. Fields are written in declaration order, and the
 * Parcel constructor reads them back in that same order, so changing one side means changing the
 * other.
 */
package activity.result

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class IntentSenderRequest : Parcelable {
  val intentSender: IntentSender?
  val fillInIntent: Intent?
  val flagsMask: Int
  val flagsValues: Int

  constructor(
    intentSender: IntentSender?,
    fillInIntent: Intent?,
    flagsMask: Int,
    flagsValues: Int
  ) {
    this.intentSender = intentSender
    this.fillInIntent = fillInIntent
    this.flagsMask = flagsMask
    this.flagsValues = flagsValues
  }

  override fun describeContents(): Int {
  return 0
}

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // writeParcelable accepts null, so a missing sender or fill-in Intent is read back as null.
    dest.writeParcelable(intentSender, flags)
    dest.writeParcelable(fillInIntent, flags)
    dest.writeInt(flagsMask)
    dest.writeInt(flagsValues)
  }

  constructor(parcel: Parcel) : this(
      parcel.readParcelable(IntentSender::class.java.getClassLoader()),
      parcel.readParcelable(Intent::class.java.getClassLoader()),
      parcel.readInt(), parcel.readInt()
    )

  class Builder {
    private val intentSender: IntentSender?

    private var fillInIntent: Intent? = null

    // A mask and values of zero are the defaults when setFlags is never called.
    private var flagsMask: Int = 0

    private var flagsValues: Int = 0

    constructor(intentSender: IntentSender?) {
      this.intentSender = intentSender
    }

    fun setFillInIntent(fillInIntent: Intent?): Builder {
      this.fillInIntent = fillInIntent
      return this
    }

    // Values come first in this signature, but the request constructor takes mask first; for
    // example, setFlags(4, 6) stores flagsValues 4 and flagsMask 6.
    fun setFlags(values: Int, mask: Int): Builder {
      this.flagsValues = values
      this.flagsMask = mask
      return this
    }

    fun build(): IntentSenderRequest {
    return IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues)
  }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IntentSenderRequest> = object : Parcelable.Creator<IntentSenderRequest> {
      override fun createFromParcel(inParcel: Parcel): IntentSenderRequest {
        return IntentSenderRequest(inParcel)
      }

      override fun newArray(size: Int): Array<IntentSenderRequest?> {
        return arrayOfNulls(size)
      }
    }
  }
}
