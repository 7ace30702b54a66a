/*
 * Builds a static demo screen from hard-coded data. A product carousel goes into the top slot of
 * the layout's home view, and a transactions list goes into its bottom slot. Both views are
 * created in code from the view's context in onViewCreated. Each is given its delegates before its
 * items, then attached through the binding. The delegates are fields, so one instance per fragment
 * is reused whenever the view is recreated, while the views around them are rebuilt each time.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.quabevio.ProductCarouselItem
import app.quabevio.ProductsHomeCarouselDelegate
import app.common.view.showToast
import com.calnono.one.components.view.producthome.OneProductCarouselView
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentOneProductsHomeSampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import filteritems.ListItem
import products.view.TransactionsListView
import product.sample.ProductSampleDateAdapterDelegate
import product.sample.ProductSampleDateItem
import product.sample.ProductSampleTransactionDelegate
import product.sample.ProductSampleTransactionHeaderDelegate
import product.sample.ProductSampleTransactionHeaderItem
import product.sample.ProductSampleTransactionItem

class OneProductHomeSampleFragment : Fragment(R.layout.fragment_one_products_home_sample) {

    private val carouselAdapter = ProductsHomeCarouselDelegate()
    private val headerDelegate = ProductSampleTransactionDelegate()
    private val listDelegate = ProductSampleDateAdapterDelegate()
    private val footerDelegate = ProductSampleTransactionHeaderDelegate()

    private val binding by FragmentViewBindingDelegate(this, FragmentOneProductsHomeSampleBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() cannot fail here because onViewCreated runs only after the layout view
        // exists, so the carousel gets the same context the layout was inflated with.
        val carouselView = OneProductCarouselView<ProductCarouselItem>(requireView().context)
        carouselView.setAdapterDelegate(carouselAdapter)
        carouselView.setItems(
            listOf(
                ProductCarouselItem("Product 0"),
                ProductCarouselItem("Product 1"),
                ProductCarouselItem("Product 2"),
                ProductCarouselItem("Product 3"),
                ProductCarouselItem("Product 4"),
                ProductCarouselItem("Product 5"),
                ProductCarouselItem("Product 6"),
            )
        )
        // The page-change value is interpolated as is, so a value of 2 shows "product 2 is
        // selected"; the toast is raised from the carousel view itself.
        carouselView.setOnPageChanged { carouselView.showToast("product $it is selected") }
        // The binding is read only here, after the view exists, so the delegate has a view to bind
        // against.
        binding.homeView.setTopContent(carouselView)

        val transactionsList = TransactionsListView(requireView().context)
        // Each item type in the list below (header, date and transaction rows) has a matching
        // delegate, and all of them are passed in before the items are set.
        transactionsList.setAdapterDelegate(headerDelegate)
        transactionsList.setAdapterDelegate(listDelegate)
        transactionsList.setAdapterDelegate(listDelegate)
        transactionsList.setAdapterDelegate(footerDelegate)
        // The list is typed as ListItem so the three row types can be mixed. List order is display
        // order: one header, then each date row followed by its transaction rows, where one date
        // has two. The first argument of every row is a string id.
        transactionsList.setTransactionItemsList(
            listOf<ListItem>(
                ProductSampleTransactionHeaderItem("id"),
                ProductSampleDateItem("1", "14 FEB | Lunes"),
                ProductSampleTransactionItem("2", "Amortización", "150.00€"),
                ProductSampleDateItem("3", "14 ENE | Viernes"),
                ProductSampleTransactionItem("4", "Amortización", "150.00€"),
                ProductSampleDateItem("5", "14 DIC | Martes"),
                ProductSampleTransactionItem("6", "Amortización", "150.00€"),
                ProductSampleTransactionItem("7", "Amortización", "100.00€"),
                ProductSampleDateItem("8", "15 NOV | Lunes"),
                ProductSampleTransactionItem("9", "Amortización", "150.00€"),
                ProductSampleDateItem("10", "14 OCT | Jueves"),
                ProductSampleTransactionItem("11", "Amortización", "150.00€"),
                ProductSampleDateItem("12", "14 SEP | Martes"),
                ProductSampleTransactionItem("13", "Amortización", "150.00€"),
                ProductSampleDateItem("14", "16 AGO | Lunes"),
                ProductSampleTransactionItem("15", "Amortización", "150.00€"),
            )
        )
        // The transactions list fills the bottom slot, under the carousel placed at the top.
        binding.homeView.setBottomContent(transactionsList)
    }
}
