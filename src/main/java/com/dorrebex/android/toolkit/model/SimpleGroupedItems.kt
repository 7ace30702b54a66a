/*
 * Pairs a list of elements with a single grouper value and exposes them through the GroupedItems
 * and CountProvider getters, the count being the list size. Parceling writes the list first, then
 * the grouper, and the Parcel constructor reads them back in that same order, so both sides must
 * change together.
 */
package com.dorrebex.android.toolkit.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrebex.android.parcel.ParcelUtils

class SimpleGroupedItems<Element, Grouper>
constructor(
        private var items: List<Element>,
        private val grouper: Grouper) : GroupedItems<Element, Grouper>, CountProvider, Parcelable {

    // GroupedItems and CountProvider are Java interfaces: their getters are overridden as functions.
    override fun getGrouper(): Grouper = grouper

    override fun getCount(): Int = items.size

    override fun getData(): List<Element> = items

    /**
     * Grouper is erased at runtime, so this cast is unchecked and a wrong type only surfaces where
     * the grouper is later used.
     */
    protected constructor(source: Parcel) : this(ParcelUtils.readCollection(ArrayList(), source),
            ParcelUtils.readObject<Any>(source) as Grouper)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeCollection(items, dest)
        ParcelUtils.writeObject(grouper, dest)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleGroupedItems<Any, Any>> = object : Parcelable.Creator<SimpleGroupedItems<Any, Any>> {
            override fun createFromParcel(source: Parcel): SimpleGroupedItems<Any, Any> {
                return SimpleGroupedItems(source)
            }

            override fun newArray(size: Int): Array<SimpleGroupedItems<Any, Any>?> {
                return arrayOfNulls(size)
            }
        }
    }

}
