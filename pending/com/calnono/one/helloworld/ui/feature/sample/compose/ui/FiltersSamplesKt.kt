/*
 * Renders a filter input whose current choice lives in remembered Compose state and is changed
 * through a bottom sheet. FilterSamples builds three options from loaded strings and shows the
 * selected option's name in TypeFilterInput. A click opens TypeBottomSheet with a TypeModel whose
 * action writes the chosen item's id back into that state, which recomposes the input with the new
 * name.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentManager as H_2
import app.resources5.ResourceIds2
import com.calnono.one.ui.compose.product.type.TypeBottomSheet
import com.calnono.one.ui.compose.product.type.TypeFilterInput
import com.calnono.one.ui.compose.product.type.TypeModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun FilterSamples(fragmentManager: H_2) {
    val items = listOf(
        TypeModel.ItemType(
            "all",
            StringLoader.getString(ResourceIds2.filterAll).toString(),
        ),
        TypeModel.ItemType(
            "payment",
            StringLoader.getString(ResourceIds2.filterPayment).toString(),
        ),
        TypeModel.ItemType(
            "amount",
            StringLoader.getString(ResourceIds2.filterAmount).toString(),
        )
    )
    // remember keeps the list from the first composition, so the items rebuilt on later
    // recompositions are not used.
    val itemList = remember { mutableStateOf(items) }
    // The initial id must equal one of the option ids, or the lookup at the label fails.
    val selected = remember { mutableStateOf("all") }
    val title = StringLoader.getString(ResourceIds2.filterSheetTitle)
    val filterTitle = StringLoader.getString(ResourceIds2.filterTitle).toString()
    
    val typeModel = TypeModel(
        title = filterTitle,
        selected = selected.value,
        options = itemList.value,
        action = { selectFilter(selected, it) },
    )
    
    // first throws NoSuchElementException when no option id matches; choosing "payment" shows its
    // loaded filterPayment string.
    val selectedString = itemList.value.first { it.itemId == selected.value }.itemName
    TypeFilterInput(
        title = filterTitle,
        selected = selectedString,
        onClick = { showTypeBottomSheet(title, fragmentManager, typeModel) },
    )
}

private fun selectFilter(selected: MutableState<String>, itemType: TypeModel.ItemType) {
    selected.value = itemType.itemId
}

private fun showTypeBottomSheet(
    title: AnnotatedString,
    fragmentManager: H_2,
    typeModel: TypeModel,
) {
    TypeBottomSheet(
        title = title.toString(),
    ).show(fragmentManager, typeModel, tag = "")
}
