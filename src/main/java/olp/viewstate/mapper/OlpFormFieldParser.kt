/*
 * Deserializes the raw client-data string and turns each entry into a label-and-value model,
 * keeping input order.
 */
package olp.viewstate.mapper

import app.olp.model.OLPClientDataModel as ClientDataModel
import com.zennotor.vcc.android.rest.MivoZaClientDataMapped
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.configuration.asKey
import com.zennotor.vcc.shared.helpers.DataContractSerializer

/**
 * Parses the raw client data; a field without a label takes its text from its text key, if any.
 */
internal fun parseFormFields(
    rawClientData: String,
    textResourcesProvider: ITextResourcesProvider,
    dataContractSerializer: DataContractSerializer
): List<ClientDataModel> {
    val fields = mutableListOf<ClientDataModel>()
    for (field in dataContractSerializer.deserialize(rawClientData, MivoZaClientDataMapped::class.java).data) {
        // A text key counts only when the label is null or empty. For example, label "Name" keeps
        // "Name" whatever the key is.
        val fieldTextKey = if (field.fieldLabel.isNullOrEmpty()) field.fieldTextKey else null
        if (fieldTextKey.isNullOrEmpty()) {
            // Reached when the label is non-empty, or when label and key are both null or empty.
            // In the second case the empty label is kept.
            fields.add(ClientDataModel(field.fieldLabel, field.fieldValue))
        } else {
            val fieldKey = textResourcesProvider.getText(field.fieldTextKey.asKey())
            fields.add(ClientDataModel(fieldKey, field.fieldValue))
        }
    }
    return fields
}
