/*
 * Works out which BLIK customer context applies now and runs the getter the caller supplied for
 * it. getContext reads the session login state, and any state other than LOGGED forces the
 * individual category. Otherwise the selected entry of the customer context list decides between
 * individual and company. Category and login flag together map to BEFORE_LOGIN, REGULAR or SME,
 * and resolve then looks up and invokes the matching function. CustomerContextUnavailable signals
 * that no getter, selection or context list could produce a result.
 */
package com.calnono.one.pl.blik.domain.repository

import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.squareup.anvil.annotations.ContributesBinding
import app.customer.context.CustomerContextProvider
import app.core.result.getOrNull
import injection.config.AppScope
import app.session6.SessionStateHolder

/**
 * Anvil contributes this class as the BlikCustomerContextProvider binding in AppScope.
 */
@ContributesBinding(AppScope::class)
class BlikCustomerContextHandlerImpl(
    private val loginStateRepository: SessionStateHolder,
    private val customerRepository: CustomerContextProvider
) : BlikCustomerContextProvider {
    override fun <T> resolve(
        contextRequest:  Map<BlikCustomerContextModel, Function0<out T>>
    ): T =
        contextRequest[getContext()]?.invoke() ?: run {
            throw CustomerContextUnavailable("No getter provided for the current context")
        }

    override fun getContext(): BlikCustomerContextModel {
        // Logged-out and any other non-LOGGED state count as before login, which skips the context
        // list lookup entirely.
        val isBeforeLogin = loginStateRepository.get() != LoginState.LOGGED

        // Example: logged in with a selected MINI_COMPANY context gives COMPANY and so SME, while
        // a logged-out user always gets BEFORE_LOGIN.
        return when (resolveCategory(customerRepository, isBeforeLogin)) {
            BlikCustomerCategoryModel.INDIVIDUAL -> {
                if (isBeforeLogin) {
                    BlikCustomerContextModel.BEFORE_LOGIN
                } else {
                    BlikCustomerContextModel.REGULAR
                }
            }
            BlikCustomerCategoryModel.COMPANY -> {
                BlikCustomerContextModel.SME
            }
        }
    }

    companion object {
        // Before login the customer is always treated as an individual;
        // afterwards the category follows the selected customer context.
        fun resolveCategory(
            customerContextProvider: CustomerContextProvider,
            isUserForcedAnonymous: Boolean
        ): BlikCustomerCategoryModel = if (isUserForcedAnonymous) {
            BlikCustomerCategoryModel.INDIVIDUAL
        } else {
            // Only the first entry flagged as selected is used; a failed fetch, an empty list, no
            // selected entry or a null type all reach the throw below.
            customerContextProvider.fetchContextList().getOrNull()?.find { it.isSelected }?.type?.let { type ->
                when (type) {
                    ContextTypeModel.INDIVIDUAL,
                    ContextTypeModel.PROXY -> {
                        BlikCustomerCategoryModel.INDIVIDUAL
                    }

                    ContextTypeModel.COMPANY,
                    ContextTypeModel.MINI_COMPANY -> {
                        BlikCustomerCategoryModel.COMPANY
                    }
                }
            } ?: throw CustomerContextUnavailable()
        }
    }

    /**
     * Thrown by resolve with a message and by resolveCategory with a null message.
     */
    class CustomerContextUnavailable(msg: String? = null) : Exception(msg)
}
