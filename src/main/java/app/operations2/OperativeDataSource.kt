package app.operations2

import kotlin.Unit as SubmitResult
import app.core.result.Result2
import app.braravio.model.BraraVioAccountModel
import app.braravio.model.BraraVioAccountsModel
import app.braravio.model.BraraVioAvailableAccountModel
import app.braravio.model.BraraVioEvent

/**
 * Base interface to implement a datasource for an operative.
 */
interface OperativeDataSource {

    /**
     * Sets [BraraVioAccountModel] items.
     * @param input should be the current selection.
     */
    fun submit(input: List<BraraVioAccountModel>): Result2<SubmitResult, BraraVioEvent>

    /**
     * @return current [BraraVioAccountModel] items.
     */
    fun getItems(): Result2<List<BraraVioAccountModel>, BraraVioEvent>

    /**
     * @return [BraraVioAccountsModel] summary instance.
     */
    fun getSummary(): Result2<BraraVioAccountsModel, BraraVioEvent>

    /**
     * Resets current operative status.
     */
    fun reset()

    /**
     * Clears current operative data.
     */
    fun clear()

    /**
     * @return true if selection is valid, false if not.
     */
    fun isValid(): Boolean

    /**
     * @return available [BraraVioAvailableAccountModel] options.
     */
    fun getOptions(): Result2<List<BraraVioAvailableAccountModel>, BraraVioEvent>

    /**
     * @return available [BraraVioAvailableAccountModel] payees.
     */
    fun getPayees(): Result2<List<BraraVioAvailableAccountModel>, BraraVioEvent>
}
