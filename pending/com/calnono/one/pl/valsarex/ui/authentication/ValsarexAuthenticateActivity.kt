/*
 * Hosts the authentication screen. On creation it inflates its layout, gets the injector from the
 * application, injects the presenter and adds ValsarexAuthenticateFragment to its container.
 * Injection runs before the fragment is added. On destruction it clears the presenter's auth and
 * login callbacks.
 */
package com.calnono.one.pl.valsarex.ui.authentication

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.valsarex.access.AccessCallbacks
import com.calnono.one.pl.valsarex.R
import component.ComponentProvider
import FD.ValsarexInjector
import javax.inject.Inject

class ValsarexAuthenticateActivity: AppCompatActivity() {

    @Inject
    lateinit var presenter: AccessCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.valsarex_authenticate_activity)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(applicationContext).firstNotNullOfOrNull {
            (it as? ComponentProvider)?.provideComponent() as? ValsarexInjector
        } ?: run {
            val simpleName = ValsarexInjector::class.java.simpleName
            // Throws IllegalStateException, so the screen fails at creation when the application
            // is not a ComponentProvider supplying ValsarexInjector.
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills the lateinit presenter; reading it before this line throws
        // UninitializedPropertyAccessException.
        injector.inject(this)
        // Adds the fragment by class with an empty argument bundle, so the fragment manager
        // creates the instance itself.
        supportFragmentManager.beginTransaction()
            .add(R.id.valsarex_auth_container, ValsarexAuthenticateFragment::class.java, bundleOf())
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulls both presenter callbacks when the activity is destroyed.
        presenter.authCallback = null
        presenter.loginCallback = null
    }
}
