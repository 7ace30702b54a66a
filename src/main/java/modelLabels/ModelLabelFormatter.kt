/*
 * Turns a Beneficiary into a label string. The nested implementation, bound app-wide to the
 * interface, returns the model's toString result.
 */
package modelLabels

import injection.config.AppScope
import beneficiary.Beneficiary
import com.squareup.anvil.annotations.ContributesBinding

interface ModelLabelFormatter {

    fun format(model: Beneficiary): String

    @AppScope
    @ContributesBinding(AppScope::class)
    class ModelLabelFormatterImpl : ModelLabelFormatter {

        override fun format(model: Beneficiary): String{
            return model.toString()
        }
    }
}
