/*
 * Writes and reads an Exception through a Parcel as a Serializable value. On API 33 and above, the
 * writer first stores the class name. The reader uses that name to load the class for the typed
 * readSerializable. Both sides must take the same API-level branch so that the parcel layout
 * matches.
 */
package parcel.serialization

import android.os.Build
import android.os.Parcel
import java.io.Serializable

object ExceptionParceler {

    fun readException(parcel: Parcel): Exception? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val exceptionClassName = parcel.readString()
            // A null name means a null exception was written, so the read falls back to Exception
            // to keep the typed call supplied with a class.
            val exceptionClass: Class<*> = if (exceptionClassName==null) Exception::class.java else Class.forName(exceptionClassName)
            return parcel.readSerializable(exceptionClass.classLoader, exceptionClass as Class<Serializable?>) as? Exception
        }
        @Suppress("DEPRECATION")
        return parcel.readSerializable() as Exception?
    }

    fun writeException(exception: Exception?, parcel: Parcel, flags: Int) {
        exception.writeExceptionData(parcel)
    }

    fun Exception?.writeExceptionData(parcel: Parcel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.writeString(this?.javaClass?.name)
        }

        parcel.writeSerializable(this)
    }
}
