/*
 * Carries an autopay action parameter through an intent as a parcelable extra under a fixed key,
 * and the companion reads it back. The parameter is parcelled as the action's enum name, vehicle
 * id, name and payment method enum name, and is rebuilt by reading them in that order and
 * resolving the names with valueOf.
 */
package eu.pelravex.vas.standalone.autopay

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import eu.pelravex.vas.extras.ParcelableExtra
import eu.pelravex.vas.funding.FundingSource
import eu.pelravex.vas.standalone.autopay.HighwayProductAction as AutopayActions

class AutopayActionIntentManipulator(private val param: ActionParam) :
    ParcelableExtra<AutopayActionIntentManipulator.ActionParam?>(
        param,
        "AutopayActionIntentManipulator.PARAM",
    ) {
    data class ActionParam(
        val action: AutopayActions.ActionType,
        val vehicleId: Long,
        val name: String,
        val newPaymentMethod: FundingSource,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the read order in createFromParcel: action, vehicle id, name,
         * payment method.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(action.name)
            dest.writeLong(vehicleId)
            dest.writeString(name)
            dest.writeString(newPaymentMethod.name)
        }

        class ActionParamCreator : Parcelable.Creator<ActionParam> {
            override fun createFromParcel(source: Parcel): ActionParam {
                // readString()!! throws on a null string, and valueOf throws
                // IllegalArgumentException for a name that is not in the enum.
                return ActionParam(
                    AutopayActions.ActionType.valueOf(source.readString()!!),
                    source.readLong(),
                    source.readString()!!,
                    FundingSource.valueOf(source.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<ActionParam?> {
                return arrayOfNulls<ActionParam>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActionParam> = ActionParamCreator()
        }
    }

    companion object ActionParamExtractor {
        fun fromIntent(it: Intent): ActionParam? {
            // The key must match the one passed to the superclass constructor, or the extra is not
            // found.
            return ParcelableExtra.getParcelableExtra<ActionParam?>(it, "AutopayActionIntentManipulator.PARAM")
        }
    }
}
