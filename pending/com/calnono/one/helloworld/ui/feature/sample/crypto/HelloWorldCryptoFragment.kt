/*
 * Lets the user generate an asymmetric key pair, a certificate for that pair and a symmetric key
 * through HelloWorldCryptoViewModel, and shows each result in one of three labels. onAttach finds
 * an injector and fills viewModelFactory, which the lazy viewModel delegate needs on first use.
 * onViewCreated wires the three buttons to the view model's request methods and collects
 * eventFlow, whose events update the labels or show toasts. The key pair from an OnKeyPair event
 * is kept on the fragment, and the certificate button needs it before it sends a request.
 */
package com.calnono.one.helloworld.ui.feature.sample.crypto

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.common.view.setDefaultThrottledClickListener
import component.ComponentProvider
import app.loader.findHostFragment
import app.logging4.Logger2
import app.viewmodel2.ViewModelFactory
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentCryptoLayoutBinding
import com.calnono.one.helloworld.ui.feature.sample.crypto.HelloWorldCryptoViewModel.Event
import com.calnono.one.helloworld.ui.feature.sample.crypto.HelloWorldCryptoViewModel.Event.OnCertificate
import com.calnono.one.helloworld.ui.feature.sample.crypto.HelloWorldCryptoViewModel.Event.OnCertificateError
import com.calnono.one.helloworld.ui.feature.sample.crypto.HelloWorldCryptoViewModel.Event.OnKeyPair
import com.calnono.one.helloworld.ui.feature.sample.crypto.HelloWorldCryptoViewModel.Event.OnKeyPairError
import com.calnono.one.helloworld.ui.feature.sample.crypto.HelloWorldCryptoViewModel.Event.OnSecretKey
import com.calnono.one.helloworld.ui.feature.sample.crypto.HelloWorldCryptoViewModel.Event.OnSecretKeyError
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import helloworld.di.HelloWorldFragmentInjector
import helloworld.error.HelloWorldError
import java.security.KeyPair
import java.security.cert.X509Certificate
import javax.crypto.SecretKey
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

internal class HelloWorldCryptoFragment :
    Fragment(R.layout.fragment_crypto_layout) {

    /**
     * Set by injector.inject in onAttach and must be set before viewModel is first read, because
     * the viewModels delegate asks for the factory on that first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Stays null until an OnKeyPair event arrives, and while it is null the primary button shows a
     * toast instead of requesting a certificate.
     */
    private var generatedKeyPair: KeyPair? = null

    private val binding by FragmentViewBindingDelegate(this, FragmentCryptoLayoutBinding::class.java)

    private val viewModel by viewModels<HelloWorldCryptoViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the Dagger bindings among the host fragment's children first, then along the context chain.
        var injector = findHostFragment(this).childFragmentManager.fragments.reversed()
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.bindings as? HelloWorldFragmentInjector }
        // The host's child fragments are searched newest first because of reversed(), and the
        // first one whose bindings are a HelloWorldFragmentInjector wins.
        if (injector == null) {
            Logger2.log(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName} not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val hostContext = requireContext()
            // The search order is the fragment's context, then each baseContext while the current
            // value is a ContextWrapper, then the application context last; for example wrapper,
            // activity, activity base and then application.
            injector = (generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext } + hostContext.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.bindings as? HelloWorldFragmentInjector }
            Logger2.log(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName}${if (injector == null) " not" else ""} found in the Context hierarchy" +
                    if (injector != null) ": ${injector.javaClass.simpleName}" else "."
            )
            // Throws IllegalStateException when neither search found an injector, so attach fails;
            // it also smart-casts injector to non-null for the inject call below.
            checkNotNull(injector) {
                "Unable to find bindings for ${HelloWorldFragmentInjector::class.java.simpleName} in the Context hierarchy."
            }
        } else {
            Logger2.log(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName} found in the Fragment hierarchy: ${injector.javaClass.simpleName}."
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setEvents()
    }


    // region Crypto helpers
    private fun setupListeners() = with(binding) {
        secondButton.setDefaultThrottledClickListener {
            // Spinner position 1 asks for a 256-bit key and any other position asks for 2048; for
            // example, position 0 gives 2048. The selected item's text goes to the view model as
            // the first argument.
            val keySize = if (firstSpinner.selectedItemPosition == 1) 256 else 2048
            viewModel.requestAsymmetricKey(
                firstSpinner.selectedItem as String,
                keySize
            )
        }

        primaryButton.setDefaultThrottledClickListener {
            // The certificate is requested only when this text is non-empty and a key pair exists;
            // otherwise a long toast explains which of the two is missing.
            val amount = binding.amountInput.text.toString()
            generatedKeyPair?.let { keyPair ->
                if (amount.isNotEmpty()) {
                    viewModel.requestCertificate(amount, keyPair)
                } else {
                    Toast.makeText(context, "Please, type a name for the certificate", Toast.LENGTH_LONG).show()
                }
            } ?: run {
                Toast.makeText(context, "Please, generate a key pair first", Toast.LENGTH_LONG).show()
            }
        }

        thirdButton.setDefaultThrottledClickListener {
            // Alias, password, key size 256, GCM and NoPadding are fixed here, so only the second
            // spinner's selection changes between requests.
            viewModel.requestSymmetricKey(
                "testalias",
                "testpass",
                secondSpinner.selectedItem as String,
                256,
                "GCM",
                "NoPadding"
            )
        }
    }

    private fun setEvents() {
        // Collection is tied to viewLifecycleOwner, so it follows the view's lifecycle rather than
        // the fragment's.
        viewModel.eventFlow
            .onEach(::launchEvent)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    private fun launchEvent(event: Event) {
        when (event) {
            is OnCertificate -> showCertificate(event.certificate)
            is OnKeyPair -> {
                // The pair is stored before it is displayed so that a later tap on the certificate
                // button can use it.
                generatedKeyPair = event.keyPair
                showKeyPair(event.keyPair)
            }

            is OnSecretKey -> showSecretKey(event.secretKey)
            is OnKeyPairError -> Toast.makeText(context, (event.helloWorldError as HelloWorldError.Generic).message, Toast.LENGTH_LONG).show()
            is OnCertificateError -> Toast.makeText(context, (event.helloWorldError as HelloWorldError.Generic).message, Toast.LENGTH_LONG).show()
            is OnSecretKeyError -> Toast.makeText(context, (event.helloWorldError as HelloWorldError.Generic).message, Toast.LENGTH_LONG).show()
        }
    }

    private fun showCertificate(certificate: X509Certificate) = with(binding) {
        // The certificate's encoded bytes are turned into a String with the platform default
        // charset, and the public key bytes are handled the same way below.
        val certString = String(certificate.encoded)
        val output = "X509 Certificate:\n$certString\n\nPublic Key:\n${String(certificate.publicKey.encoded)}"
        firstLabel.text = output
    }

    private fun showKeyPair(keyPair: KeyPair) = with(binding) {
        val output = buildString {
            append("Private Key:\n")
            append("Algorithm: ${keyPair.private.algorithm}\n")
            append("Format: ${keyPair.private.format}\n")
            // getEncoded can return null, for example for a private key held in the Android
            // keystore, and then a fixed notice is shown instead.
            val privateEncoded = keyPair.private.encoded?.let { String(it) } ?: "Not available due to AndroidKeyStore Security policy!"
            append(privateEncoded).append("\n\n")
            append("Public Key:\n")
            append("Algorithm: ${keyPair.public.algorithm}\n")
            append("Format: ${keyPair.public.format}\n")
            append(String(keyPair.public.encoded))
        }
        secondLabel.text = output
    }

    private fun showSecretKey(secretKey: SecretKey) = with(binding) {
        val output = buildString {
            append("Secret Key:\n")
            append("Algorithm: ${secretKey.algorithm}\n")
            // Only the algorithm and the runtime class name are shown; the key's bytes are never
            // printed.
            append("Type: ${secretKey::class.simpleName}\n")
        }
        thirdLabel.text = output
    }

    // endregion
}
