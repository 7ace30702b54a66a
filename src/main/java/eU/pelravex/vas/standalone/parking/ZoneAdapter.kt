/*
 * Lists ParamOption zones in an array adapter and reports the picked zone to a
 * ParkingSelectionListener. Labels come from labelFormatter, which composes Functions.valueGetter
 * with ToStringFunction through NullSafeComposedFunction.
 */
package eu.pelravex.vas.standalone.parking

import adapter2.BoundArrayAdapter
import adapter2.TextViewBinder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.collect.Converter
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.functional.NullSafeComposedFunction
import eu.pelravex.vas.functional.ToStringFunction
import eu.pelravex.vas.product3.ParamOption
import res.Layouts
import resource.LayoutIds
import app.android.resource.WidgetIds

class ZoneAdapter(context: Context, list: List<ParamOption>, private val listener: ParkingSelectionListener) : BoundArrayAdapter<ParamOption>(context, Layouts.itemZone, LayoutIds.dropDownItem, list, TextViewBinder(labelFormatter)) {

    companion object {
        @JvmField
        val labelFormatter: Converter<in ParamOption, String> = NullSafeComposedFunction.of(Functions.valueGetter<Any>(), ToStringFunction.INSTANCE)
    }

    /**
     * The closed view reuses the drop-down layout. Its selectView child reports the item's value
     * when that is a String, otherwise the item's text, or null when there is no item at that
     * position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getDropDownView(position, convertView, parent).apply {
            findViewById<View>(WidgetIds.selectView).setOnClickListener { listener.onSelected(getItem(position).let { it?.value as? String ?: it?.text }) }
        }
    }
}
