/*
 * Adds a getParcelable to Bundle that takes a KClass and delegates to BundleCompat with the
 * matching Java class.
 */
package parcel.serialization

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlin.reflect.KClass

fun <T : Parcelable> Bundle.getParcelable(key: String, type: KClass<T>): T? = BundleCompat.getParcelable(
    this, key, type.java
)
