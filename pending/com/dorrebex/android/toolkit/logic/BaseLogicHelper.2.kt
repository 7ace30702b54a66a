package com.dorrebex.android.toolkit.logic

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.dorrebex.android.toolkit.fragments.InitializerHelper
import com.dorrebex.android.toolkit.lifecycle.onActivityCreated

/**
 * findViewById runs once, when viewProvider() is called; the returned lambda always hands back
 * that same content view.
 */
fun Activity.viewProvider(): () -> View = findViewById<View>(android.R.id.content).let { { it } }

/**
 * Reads view on every call, so it gives null whenever the fragment has no view.
 */
fun Fragment.viewProvider(): () -> View? = { view }

/**
 * Stworzenie logiki opartej na [Logic] wraz z zarządzaniem ich cyklem życia w oparciu o [Activity] lub [Fragment],
 * umożliwiajace łatwe korzystanie z API pozostałych bibliotek Toolkita.
 */
fun <LOGIC : ConfigurableLogicWithDependencies<InitializerHelper, DEPENDENCIES>,
        DEPENDENCIES : CommonViewAwareLogicDependencies>
        configureAndroidLogic(
        dependencies: DEPENDENCIES,
        registerOnCreated: ((() -> Unit) -> Unit),
        init: InitializerHelper,
        logic: LOGIC,
) {
    // onCreate receives init and logic right away; executeLogic is deferred until
    // lifecycleNotifier reports activity-created.
    BaseLogicHelper(
            registerOnCreated = registerOnCreated,
            logicDependencies = dependencies,
    ).apply { onCreate(init,logic) }
     .let { logicHelper -> dependencies.lifecycleNotifier.onActivityCreated { logicHelper.executeLogic() } }
}
