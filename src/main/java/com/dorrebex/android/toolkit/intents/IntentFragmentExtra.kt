/*
 * Carries a fragment's class and its arguments through a Parcel, so the fragment can be recreated
 * elsewhere, for example from an Intent extra. The class is written as a Serializable and the
 * Bundle after it. createFromParcel reads them back in that same order, and reads the Bundle with
 * this class's class loader.
 */
package com.dorrebex.android.toolkit.intents

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment

data class IntentFragmentExtra<F : Fragment>(
    val fragmentClass: Class<out F>,
    val fragmentArgs: Bundle?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeSerializable(fragmentClass)
        writeBundle(fragmentArgs)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<IntentFragmentExtra<*>> {
        override fun createFromParcel(parcel: Parcel) = IntentFragmentExtra<Fragment>(
            fragmentClass = parcel.readSerializable() as Class<Fragment>,
            fragmentArgs = parcel.readBundle(IntentFragmentExtra::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<IntentFragmentExtra<*>?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentFragmentExtra<*>> = Creator()
    }
}
