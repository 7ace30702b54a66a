/*
 * Contract for an Identifiable product entry that may carry SharedDataInterface preferences.
 */
package app.globalposition.model

import com.calnono.one.domain.common.id.Identifiable
import com.dorrebex.android.actions.SharedDataInterface

interface ProductItem: Identifiable {
    val preferences: SharedDataInterface?
}
