/*
 * Binds a terms-acceptance item to a checkbox with links. Each bind sets the checked state and the
 * formatted title. It then installs a change listener that reports the new checked value, with
 * those terms, to the presenter.
 */
package eu.pelravex.vas.terms2

import app.collect.Converter
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.view.ViewActionCreator
import eu.pelravex.vas.terms.TermsAcceptance
import eu.pelravex.vas.ui.widget.CheckBoxWithLinksForWcag

class CheckBoxWithLinksBinder(
    val presenter: ItemSelectionListener,
    private val titleFormatter: Converter<TermsAcceptance, out CharSequence>
) : ViewActionCreator<TermsAcceptance, CheckBoxWithLinksForWcag> {

    override fun createViewAction(wcag: CheckBoxWithLinksForWcag): ValueAction<in TermsAcceptance> {
        // Each run replaces the checkbox's change listener, so later toggles report the terms from
        // the latest bind.
        return ValueAction { terms ->
            wcag.setChecked(terms.isGranted)
            wcag.setTitle(titleFormatter.convert(terms))
            wcag.setOnCheckedChangeListener(CheckedChangeListener(this, terms))
        }
    }

    /**
     * Holds the binder instead of the presenter and reads binder.presenter on every toggle.
     */
    private class CheckedChangeListener(private val binder: CheckBoxWithLinksBinder, private val terms: TermsAcceptance) : (Boolean) -> Unit {
        override fun invoke(isChecked: Boolean) {
            binder.presenter.onSelectionChanged(terms, isChecked)
        }
    }
}
