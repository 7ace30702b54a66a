/*
 * Hosts the Valsarex registration screen. onCreate first injects AccessCallbacks through the
 * component exposed by the application context, then puts ValsarexRegistrationContainerFragment
 * into the container and passes on the AuthType taken from the launching intent. onDestroy clears
 * both callbacks on the injected AccessCallbacks.
 */
package com.calnono.one.pl.valsarex.ui.registration

import app.valsarex.access.AccessCallbacks
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import auth.AuthType
import component.ComponentProvider
import FD.ValsarexInjector
import javax.inject.Inject

class ValsarexRegistrationActivity : AppCompatActivity() {

    @Inject
    lateinit var accessCallbacks: AccessCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_valsarex_registration_container)
        // The application context exposes the component that injects this activity
        val injector = sequenceOf<Context>(applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? ValsarexInjector }
        // error throws IllegalStateException, so onCreate stops before anything needs the injected
        // field.
        if (injector == null) {
            val simpleName = ValsarexInjector::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        injector.inject(this)
        // Null when the extra is missing or not an AuthType; the fragment then receives null. The
        // key must match the one ValsarexRegistrationNavigator uses.
        val authType = intent.extras?.get("ValsarexRegistrationActivity.AUTH_TYPE") as? AuthType
        // replace removes any fragment already in the container, including one restored after
        // recreation, and adds a new instance built from the class; the Bundle becomes that
        // fragment's arguments.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container_valsarex_registration,
                ValsarexRegistrationContainerFragment::class.java,
                Bundle().also { it.putParcelable("ValsarexRegistrationActivity.AUTH_TYPE", authType) }
            )
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both callbacks are nulled here, so holders of this AccessCallbacks see neither callback
        // once the activity is gone.
        accessCallbacks.loginCallback = null
        accessCallbacks.authCallback = null
    }

}
