/*
 * Builds external intent callers that launch through registered activity result launchers. Each
 * callExternal call creates an ExternalCallerImpl and registers it with the given
 * ActivityResultLauncherFactory under the StartActivityForResult contract. The caller then
 * receives the activity results. It starts activities through a lazy action that is later pointed
 * at the new launcher.
 */
package com.dorrebex.android.toolkit.intents

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.dorrebex.android.base.interfaces.asValueAction
import com.dorrebex.android.toolkit.NamesHelper
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction

open class ExternalIntentActionBuilderImpl(private val intentCaller: ActivityResultLauncherFactory, private val namesHelper: NamesHelper) :
    ExternalIntentActionBuilder {

    override fun <P> callExternal(intent: (P) -> Intent?, fallbacks: (P)->List<Intent>?): ExternalIntentActionBuilder.ExternalIntentCallerBuilder<P> {
        // The caller's launch action is bound once the launcher is registered; intents go through a chooser.
        val actionRef = LazyParametrizedAction<Intent>()
        val impl = ExternalCallerImpl<P>(
            intent,
            fallbacks,
            intentCaller,
            namesHelper.nextRequestCode,
            actionRef.asValueAction()
        )
        // The caller is passed here as the result callback, so it has to be built first.
        // nextRequestCode is read here a second time, apart from the value given to the caller.
        val launcher = this.intentCaller.register(
            namesHelper.nextRequestCode,
            ActivityResultContracts.StartActivityForResult(),
            impl
        )
        actionRef.setRealAction { launcher.launch(Intent.createChooser(it, null)) }
        return impl
    }
}
