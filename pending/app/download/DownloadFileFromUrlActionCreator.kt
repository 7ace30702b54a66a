/*
 * Builds a download action that first requests write storage permission and then runs the
 * download, reporting to a single result listener. createAction stores the incoming Downloadable
 * in a holder that is saved through the StateRegistry and then runs the permission action. That
 * action's callback is a MappedResultCallback built from an OperationExecutor-based download
 * action and a function over the same holder. The permission action is created once per instance
 * under a fixed registry key, while a new param holder is created and registered on every
 * createAction call.
 */
package app.download

import android.Manifest
import android.content.Context
import operation.binding.ResultErrorListener
import com.dorrebex.android.base.interfaces.SimpleValueHolder
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.actionWith
import com.dorrebex.android.base.interfaces.andThen
import com.dorrebex.android.base.interfaces.andThenConsume
import com.dorrebex.android.base.interfaces.nullConsumer
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.vas.action2.ActionCallbacks
import eu.pelravex.vas.action2.ActionHolder
import eu.pelravex.vas.action2.CallWindowFactories
import eu.pelravex.vas.action2.MappedResultCallback
import eu.pelravex.vas.action2.WindowActionCreator
import eu.pelravex.vas.download.Downloadable
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.functional.ValueHolderFunction
import eu.pelravex.vas.permissions.PermissionRequestImpl
import eu.pelravex.vas.query.ActionAdapters
import app.android.resource.MessageIds

class DownloadFileFromUrlActionCreator(
    private val context: Context,
    actionHolder: ActionHolder?,
    private val stateRegistry: StateRegistry
) : WindowActionCreator<Downloadable, Void?, Void?> {

    /**
     * Created once with a fixed key, so every action this creator returns goes through this one
     * permission action.
     */
    private var permissionAction = CallWindowFactories.permissionCreator(
        actionHolder, stateRegistry,
        "DownloadFileFromUrlActionCreator.PERMISSION_ACTION"
    )

    override fun createAction(
        listener: ResultErrorListener<in Void?, in Void?>, requestCode: Int
    ): ValueAction<in Downloadable> {
        // With requestCode 7, the holder is saved under the ACTION_PARAM_SAVER string followed by
        // 7, so different request codes keep separate entries.
        val urlToOpen = createParamHolder(requestCode)
        val downloadAction = ActionAdapters.fromExecutable(
            OperationExecutor(context, listener) andThenConsume (nullConsumer(ActionCallbacks.fromConsumer(listener)))
        )
        // Order matters here: the setter stores the Downloadable before the permission action
        // runs, so the mapped callback can read it back from the holder.
        return ActionCallbacks.fromSetter(urlToOpen) andThen permissionAction
            .createAction(
                MappedResultCallback.create(
                    downloadAction, ValueHolderFunction<Downloadable?>(urlToOpen), ActionAdapters.chain<Downloadable?>(listener),
                    Functions.nullSource()
                ), requestCode
            ).actionWith(createPermissionRequest())
    }

    private fun createParamHolder(requestCode: Int): ValueAccessor<Downloadable?> {
        val urlToOpen: SimpleValueHolder<Downloadable?> = SimpleValueHolder<Downloadable?>(null)
        // registered per request code so the pending item survives state restoration
        stateRegistry.register(
            ACTION_PARAM_SAVER + requestCode,
            ValueHolderStateSaver<Downloadable?>(urlToOpen)
        )
        return urlToOpen
    }

    private fun createPermissionRequest(): PermissionRequestImpl {
        // Only WRITE_EXTERNAL_STORAGE is requested, and the rationale text comes from
        // MessageIds.permissionRationale.
        return PermissionRequestImpl(
            this.context.getString(MessageIds.permissionRationale),
            listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), true
        )
    }

    companion object {
        private const val ACTION_PARAM_SAVER = "DownloadFileFromUrlActionCreator.ACTION_PARAM_SAVER"
    }
}
