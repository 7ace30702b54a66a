/*
 * Builds ordered lists of the user's accounts from the global position fetched through the PG
 * manager and the product preferences loaded from the app repository. Every method fetches the
 * global position DTO, loads the preferences and wraps the account DTOs in an AccountList; only
 * the final selection differs. Nothing is cached, so each call reads both sources again.
 */
package es.landatec.apps.domain.domain_objects.dalvonia.accounts

import annotations.MethodMarker

import app.common.kotlin.PairFactory

import zenveRo.BsanManagers

import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO

import es.landatec.apps.domain.domain_objects.common.GlobalPosition
import es.landatec.apps.domain.domain_objects.products.GenericProductList
import es.landatec.apps.domain.domain_objects.products.account.Account
import es.landatec.apps.domain.domain_objects.products.account.AccountList

import app.repository.AppRepository

abstract class AccountOperativeFactory {
    companion object {

        @MethodMarker
        @JvmStatic
        @JvmOverloads
        fun getAccounts(
            appRepository: AppRepository,
            bsanManagersProvider: BsanManagers,
            showPiggyAccounts: Boolean = false
        ): List<Account> {
            // The non-null assertions make a missing global position or response payload throw a
            // NullPointerException rather than yield an empty list.
            val globalPositionDTO: GlobalPositionDTO =
                bsanManagersProvider.getPgManager().getGlobalPosition()!!.responseData!!


           // The cast throws if the preferences payload is null or not a UserPrefDTO.
           val userPrefDTO = appRepository.loadUserPrefs().responseData as UserPrefDTO

            val accounts: AccountList = AccountList.createFromDTO(
                globalPositionDTO.accounts, userPrefDTO.pgProductsPref
            )

            // The flag defaults to false, so Java callers of the overload without it get the list
            // without piggy accounts.
            return if (showPiggyAccounts) accounts.ordered else accounts.orderedWithoutPiggyAccounts
        }

        @MethodMarker
        @JvmStatic
        @JvmOverloads
        fun getOperativeAccounts(
            appRepository: AppRepository,
            bsanManagersProvider: BsanManagers,
            showPiggyAccounts: Boolean = false
        ): List<Account> {
            val globalPositionDTO: GlobalPositionDTO =
                bsanManagersProvider.getPgManager().getGlobalPosition()!!.responseData!!

            val userPrefDTO = appRepository.loadUserPrefs().responseData as UserPrefDTO

            val accounts: AccountList = AccountList.createFromDTO(
                globalPositionDTO.accounts, userPrefDTO.pgProductsPref
            )

            // Unlike getAccounts, this selects from the visible accounts only.
            return if (showPiggyAccounts) accounts.orderedVisibles else accounts.orderedVisiblesWithoutPiggyAccounts
        }

        @MethodMarker
        @JvmStatic
        fun getConsultiveAccounts(
            appRepository: AppRepository,
            bsanManagersProvider: BsanManagers,
            showOnlyResultsOfVisibleAccounts: Boolean
        ): List<Account> {
            val globalPositionDTO: GlobalPositionDTO =
                bsanManagersProvider.getPgManager().getGlobalPosition()!!.responseData!!
            val userPrefDTO = appRepository.loadUserPrefs().responseData as UserPrefDTO
            val accounts: GenericProductList<Account> = AccountList.createFromDTO(
                globalPositionDTO.accounts, userPrefDTO.pgProductsPref
            )

            // Here the flag chooses between the visible accounts and all accounts; no piggy
            // filtering is applied.
            return if (showOnlyResultsOfVisibleAccounts) accounts.orderedVisibles else accounts.ordered
        }

        @MethodMarker
        @JvmStatic
        fun getOperativeAccountsWithUserId(
            appRepository: AppRepository,
            bsanManagersProvider: BsanManagers
        ): Pair<String, List<Account>> {

            val globalPositionDTO: GlobalPositionDTO =
                bsanManagersProvider.getPgManager().getGlobalPosition()!!.responseData!!
            // GlobalPosition is built only to read the user id; the account list still comes
            // straight from the DTO.
            val globalPosition: GlobalPosition = GlobalPosition.createFromDTO(
                globalPositionDTO
            )


            val userPrefDTO = appRepository.loadUserPrefs().responseData as UserPrefDTO
            val accounts: GenericProductList<Account> = AccountList.createFromDTO(
                globalPositionDTO.accounts, userPrefDTO.pgProductsPref
            )

            // The first value is the user id, the second the visible accounts in order.
            return PairFactory.create(
                globalPosition.userId,
                accounts.orderedVisibles
            )
        }

        @MethodMarker
        @JvmStatic
        fun getOperativeHiddenAccounts(
            appRepository: AppRepository,
            bsanManagersProvider: BsanManagers
        ): List<Account> {
            val globalPositionDTO: GlobalPositionDTO =
                bsanManagersProvider.getPgManager().getGlobalPosition()!!.responseData!!

            val userPrefDTO = appRepository.loadUserPrefs().responseData as UserPrefDTO

            val accounts: GenericProductList<Account> = AccountList.createFromDTO(
                globalPositionDTO.accounts, userPrefDTO.pgProductsPref
            )

            // Hidden accounts are those in the full ordered list but absent from the visible list,
            // excluding digital stock accounts; the result keeps the full list's order.
            val hiddenAccounts: MutableList<Account> = mutableListOf()

            accounts.ordered.forEach {
                // Membership relies on Account equality, and the visible list is searched once for
                // each account.
                if (!accounts.orderedVisibles.contains(it) && !it.isDigitalStockAccount) {
                    hiddenAccounts.add(it)
                }
            }

            return hiddenAccounts
        }
    }
}
