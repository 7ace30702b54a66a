package com.dorrebex.android.toolkit.logic

import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.dorrebex.android.toolkit.ActivityProvider
import com.dorrebex.android.toolkit.optionsmenu.OptionsMenu
import com.dorrebex.android.toolkit.optionsmenu.toMenuProvider
import eu.pelravex.android.lifecycle.DestroyNotifier

interface CommonViewAwareLogicDependencies :
    CommonAndroidLogicDependencies,
    ActivityProvider {

    /**
     * Each call registers through addMenuProvider bound to lifecycleOwner, so androidx removes the
     * menu once that owner is destroyed.
     */
    val addOptionsMenu: (OptionsMenu) -> Unit
        get() = { menu: OptionsMenu -> context.addMenuProvider(menu.toMenuProvider(), lifecycleOwner) }

    /**
     * Narrowed to FragmentActivity, which addOptionsMenu relies on for addMenuProvider.
     */
    override val context: FragmentActivity

    /**
     * Obiekt [eu.pelravex.android.lifecycle.DestroyNotifier] oparty na [android.view.View]. Będzie informował o tym, że [android.view.View]
     * widoku został usunięty z Windowsa. Teoretycznie będzie to aktualny widok, aczkolwiek zalecanie z korzyscią jest używać, jeżeli to
     * nie jest krytyczne zadanie to zamykać do tego czasu wszystkie żywe asynchroniczne operacje na widoku( można wykorzystać do tego
     * [AfterViewAwaitedBag]).
     */
    val viewDestroyNotifier: DestroyNotifier

    val viewLifecycleCoroutineScope: LifecycleCoroutineScope

    /** Funkcja do [LogicSafeBinder] */
    val viewProvider: () -> View?

    val windowProvider: () -> Window
}
