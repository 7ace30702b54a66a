/*
 * Shows the autopay invoice list in a single-fragment screen with a title and one menu button. The
 * button is bound once during initActivity, after the base setup has run.
 */
package eu.pelravex.vas.standalone.autopay

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calnono.one.pl.data.di.BindingFactory
import bindings.ButtonBinding
import eu.pelravex.vas.invoices.InvoiceListFragment
import eu.pelravex.vas.impl.AbstractSingleFragmentScreen
import app.res.AttrIds
import app.res.StringIds

class AutopayInvoicesActivity : AbstractSingleFragmentScreen() {

    override fun initActivity(savedInstanceState: Bundle?) {
        super.initActivity(savedInstanceState)
        bindInvoices()
    }

    override fun createContentFragment(): Fragment {
        return InvoiceListFragment()
    }

    private fun bindInvoices() {
        // Wraps the invoices action from the component's actions in a view binding tied to this
        // screen's binding scope. The binding is then added as a menu button labelled with
        // invoicesAction.
        val view = BindingFactory.create(BlikLimitsUiState.createInvoicesAction(this.component().actions()), AttrIds.invoicesActionAttr, bindingScope())
        menuBindings().add(ButtonBinding(StringIds.invoicesAction, this, view))
    }

    override fun getTitleText(): CharSequence {
        return getString(StringIds.autopayInvoicesTitle)
    }
}
