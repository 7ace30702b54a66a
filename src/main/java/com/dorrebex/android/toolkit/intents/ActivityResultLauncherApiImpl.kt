/*
 * Builds launchers on top of a registration factory. Each call registers the contract with the
 * factory under the code from nextRequestCodeProvider. It returns a launcher whose result action
 * is attached afterwards through a LazyParametrizedAction placeholder. The external variant
 * registers two launchers, one plain and one that wraps the intent in a system chooser. It sends
 * result actions and options to both of them.
 */
package com.dorrebex.android.toolkit.intents

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.asFunction
import com.dorrebex.android.base.interfaces.executeWith
import com.dorrebex.android.toolkit.NextRequestCodeProvider
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction

class ActivityResultLauncherApiImpl(
    private val factory: ActivityResultLauncherFactory,
    private val nextRequestCodeProvider: NextRequestCodeProvider
) : ActivityResultLauncherApi {

    override fun <I, O> callActivity(contract: ActivityResultContract<I, O>): ActivityResultLauncherApi.Launcher<I, O> {
        // Registration needs its callback right away, so results go to this placeholder. The real
        // action behind it is supplied later by onResult.
        val action = LazyParametrizedAction<O>()
        // Registration happens here, when callActivity runs, not when execute is called.
        val launcher = factory.register(nextRequestCodeProvider.nextRequestCode, contract) {
            action.executeWith(it)
        }
        return object : ActivityResultLauncherApi.Launcher<I, O> {

            /**
             * Defaults to no options. The function receives each launch's input, so the options
             * can depend on it.
             */
            var options: (I) -> ActivityOptionsCompat? = { null }

            /**
             * Sets the real action behind the placeholder and returns this so calls can be
             * chained.
             */
            override fun onResult(result: ValueAction<in O>): ParamResultAction<I, O> {
                action.setRealAction(result)
                return this
            }

            /**
             * Options are computed for each launch from the same input that is passed to the
             * launcher.
             */
            override fun execute(param: I) {
                launcher.launch(param, options(param))
            }

            override fun withOptions(options: (I) -> ActivityOptionsCompat?): ActivityResultLauncherApi.Launcher<I, O> {
                this.options = options
                return this
            }
        }
    }

    /**
     * Wraps a contract so that only intent creation changes. The intent it builds is passed
     * through Intent.createChooser with a null title. Synchronous results and result parsing go to
     * the wrapped contract unchanged.
     */
    private fun <I, O> ActivityResultContract<I, O>.withChooser(): ActivityResultContract<I, O> {
        return object : ActivityResultContract<I, O>() {
            override fun createIntent(context: Context, input: I): Intent {
                return Intent.createChooser(this@withChooser.createIntent(context, input), null)
            }

            override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
                return this@withChooser.getSynchronousResult(context, input)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): O {
                return this@withChooser.parseResult(resultCode, intent)
            }
        }
    }

    /**
     * Each call makes two registrations under two request codes. Both launchers share one result
     * action, so the outcome of either launch reaches the caller.
     */
    override fun <I, O> callExternalActivity(contract: ActivityResultContract<I, O>): ActivityResultLauncherApi.ExternalLauncher<I, O> {
        val defaultLauncher = callActivity(contract)
        val chooserLauncher = callActivity(contract.withChooser())
        return object : ActivityResultLauncherApi.ExternalLauncher<I, O> {

            // Unless replaced, a missing target activity falls back to the chooser variant.
            var notFoundAction: (I) -> Unit = chooserLauncher.asFunction()

            // Both launchers get the same action, so the result is delivered whichever launcher
            // actually started the activity.
            override fun onResult(result: ValueAction<in O>): ParamResultAction<I, O> {
                chooserLauncher.onResult(result)
                defaultLauncher.onResult(result)
                return this
            }

            // launchExternalIntentSafely decides when the fallback runs. By default the fallback
            // launches the chooser variant with the same param.
            override fun execute(param: I) {
                launchExternalIntentSafely({ defaultLauncher.execute(param) },
                    { notFoundAction(param) })
            }

            override fun ifNotFound(action: (I) -> Unit): ActivityResultLauncherApi.ExternalLauncher<I, O> {
                notFoundAction = action
                return this
            }

            // Options go to both launchers, so the default chooser fallback opens with the same
            // options as the direct launch.
            override fun withOptions(options: (I) -> ActivityOptionsCompat?): ActivityResultLauncherApi.Launcher<I, O> {
                chooserLauncher.withOptions(options)
                defaultLauncher.withOptions(options)
                return this
            }
        }
    }
}
