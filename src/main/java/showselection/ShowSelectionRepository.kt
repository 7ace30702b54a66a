/*
 * Serves as the app-scope FileSelectionListener binding and passes each show-select flag straight
 * to the store's storeShowSelection, with no checks or state of its own.
 */
package showselection

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import fileselection.FileSelectionListener
import operative.selection.OperativeSelectionStore

@AppScope
@ContributesBinding(AppScope::class)
class ShowSelectionRepository(private val dataSource: OperativeSelectionStore) : FileSelectionListener{

    override fun setShowSelect(showSelect: Boolean) = dataSource.storeShowSelection(showSelect)

}
