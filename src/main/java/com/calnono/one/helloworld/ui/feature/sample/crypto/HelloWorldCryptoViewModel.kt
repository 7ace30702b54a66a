/*
 * Exposes key pair, secret key and certificate creation to the UI as a stream of one-shot events.
 * Each public request builds an input for its use case, calls prepare on it, and collects the
 * resulting flow in viewModelScope, so the work stops when the view model is cleared. Each value
 * received becomes a success event, or an error event carrying a GenericError when the value is
 * null. All three paths feed one shared flow that observers read through eventFlow.
 */
package com.calnono.one.helloworld.ui.feature.sample.crypto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.helloworld.domain.usecase.GetHelloWorldAsymmetricKeyUseCase
import com.calnono.one.helloworld.domain.usecase.GetHelloWorldSymmetricKeyUseCase
import com.calnono.one.helloworld.domain.usecase.GetHelloWorldX509CertificateKeyUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import greetings.GreetingsState as HelloWorldError
import java.security.KeyPair
import java.security.cert.X509Certificate
import javax.crypto.SecretKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import injection.config.AppScope
/**
 * Registered in the AppScope ViewModel multibinding; instances are built by
 * HelloWorldCryptoViewModelFactory.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class HelloWorldCryptoViewModel(
    private val asymmetricKeyUseCase: GetHelloWorldAsymmetricKeyUseCase,
    private val symmetricKeyUseCase: GetHelloWorldSymmetricKeyUseCase,
    private val x509CertificateKeyUseCase: GetHelloWorldX509CertificateKeyUseCase
) : ViewModel() {

    /**
     * Each request has its own success case and error case, so observers can tell which request a
     * result or failure belongs to.
     */
    sealed class CryptoEvent {
        data class OnKeyPair(val key: KeyPair) : CryptoEvent()
        data class OnKeyPairError(val helloWorldError: HelloWorldError) : CryptoEvent()
        data class OnSecretKey(val key: SecretKey) : CryptoEvent()
        data class OnSecretKeyError(val helloWorldError: HelloWorldError) : CryptoEvent()
        data class OnCertificate(val certificate: X509Certificate) : CryptoEvent()
        data class OnCertificateError(val helloWorldError: HelloWorldError) : CryptoEvent()
    }

    /**
     * With no replay and no buffer, emit suspends until current collectors take the event, and an
     * event sent while nothing collects eventFlow is dropped.
     */
    private val mutableEvents = MutableSharedFlow<CryptoEvent>()
    val eventFlow: SharedFlow<CryptoEvent> = mutableEvents.asSharedFlow()

    /**
     * Each call starts a separate collection in viewModelScope, so calls made before earlier ones
     * finish run side by side and their events may interleave.
     */
    fun getAsymmetricKey(keyType: String, keySize: Int) {
        val keyPropsInput = GetHelloWorldAsymmetricKeyUseCase.Input.KeyPropsInput(keyType, keySize)
        asymmetricKeyUseCase.prepare(keyPropsInput)
            .onEach(::sendKeyPair)
            .launchIn(viewModelScope)
    }

    /**
     * A null certificate becomes OnCertificateError carrying a GenericError, the same way
     * sendKeyPair and sendSecretKey handle null.
     */
    fun getCertificate(name: String, keyPair: KeyPair) {
        val input = GetHelloWorldX509CertificateKeyUseCase.Input(name, keyPair)
        x509CertificateKeyUseCase.prepare(input)
            .onEach { certificate ->
                if (certificate != null)
                    mutableEvents.emit(CryptoEvent.OnCertificate(certificate))
                else
                    mutableEvents.emit(CryptoEvent.OnCertificateError(HelloWorldError.GenericError("No certificate generated")))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Wraps the six arguments in a KeyPropsInput in the order given, so swapping two of the String
     * parameters here would go unnoticed by the compiler.
     */
    fun getSymmetricKey(
        alias: String,
        pass: String,
        keyType: String,
        keySize: Int,
        blockModes: String,
        padding: String
    ) {
        val keyPropsInput = GetHelloWorldSymmetricKeyUseCase.SymmetricKeyInput.KeyPropsInput(
            alias,
            pass,
            keyType,
            keySize,
            blockModes,
            padding
        )
        symmetricKeyUseCase.prepare(keyPropsInput)
            .onEach(::sendSecretKey)
            .launchIn(viewModelScope)
    }

    /**
     * The onEach handler for asymmetric keys: a null key pair is not skipped but turned into
     * OnKeyPairError.
     */
    private suspend fun sendKeyPair(keyPair: KeyPair?) {
        if (keyPair != null)
            mutableEvents.emit(CryptoEvent.OnKeyPair(keyPair))
        else
            mutableEvents.emit(CryptoEvent.OnKeyPairError(HelloWorldError.GenericError("No secret key generated")))
    }

    /**
     * The onEach handler for symmetric keys: a null key is not skipped but turned into
     * OnSecretKeyError.
     */
    private suspend fun sendSecretKey(secretKey: SecretKey?) {
        if (secretKey != null)
            mutableEvents.emit(CryptoEvent.OnSecretKey(secretKey))
        else
            mutableEvents.emit(CryptoEvent.OnSecretKeyError(HelloWorldError.GenericError("No secret key generated")))
    }
}
