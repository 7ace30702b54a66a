/*
 * Maps a package error model to the PackageErrorMessage shown in the error dialog, in two stages.
 * toErrorMessage first parses the HTTP status, which arrives as a string: 401 gives the
 * unauthorized message, 510 hands off to mapPackageErrorByType, and every other status gives the
 * generic message, including a missing or unparseable one. mapPackageErrorByType then picks a rule
 * list by operation context and tests the two error codes against small predicates in a fixed
 * order, taking the first match. Every message is a copy of one base message that changes only the
 * title and, in two cases, the body text.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import resources.R
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.ui.ColorIds
import com.calnono.one.pl.transfer.packages.ui.DrawableIds
import packages.model2.PackageErrorWithTypeModel

class PackageErrorMapper {

    /**
     * Shared starting point for every message: the error icon with its tint and the negative
     * button text. Each create* method copies it, so a change here reaches all dialogs. Fields
     * left unset here keep PackageErrorMessage's own defaults.
     */
    private fun createBaseErrorMessage(): PackageErrorMessage =
        PackageErrorMessage(
            icon = PackageIconRes(
                icon = DrawableIds.ic_express_operation_errorx,
                color = ColorIds.ink_80_60
            ),
            negativeBtnText = R.string.packages_dialog_negativeBtnText
        )

    private fun createDeleteErrorMessage(): PackageErrorMessage =
        createBaseErrorMessage().copy(
            title = PackageStringRes(
                stringRes = R.string.packages_dialog_error_delete_title
            )
        )

    private fun createCancelErrorMessage(): PackageErrorMessage =
        createBaseErrorMessage().copy(
            title = PackageStringRes(
                stringRes = R.string.packages_dialog_error_cancel_title
            )
        )

    private fun createSignErrorMessage(): PackageErrorMessage =
        createBaseErrorMessage().copy(
            title = PackageStringRes(
                stringRes = R.string.packages_dialog_error_sign_title
            )
        )

    private fun createTransactionsErrorMessage(): PackageErrorMessage =
        createBaseErrorMessage().copy(
            title = PackageStringRes(
                stringRes = R.string.packages_dialog_error_get_transaction_detail_title
            )
        )

    /**
     * Together with the confirm message, one of only two messages that set the body text as well
     * as the title; all others leave message at its base value.
     */
    private fun createUnauthorizedErrorMessage(): PackageErrorMessage =
        createBaseErrorMessage().copy(
            message = PackageStringRes(
                stringRes = R.string.packages_dialog_unauthorized_error
            ),
            title = PackageStringRes(
                stringRes = R.string.packages_dialog_unauthorized_title
            )
        )

    private fun createSignSingleErrorMessage(): PackageErrorMessage =
        createBaseErrorMessage().copy(
            title = PackageStringRes(
                stringRes = R.string.packages_dialog_error_sign_single_transaction_title
            )
        )

    private fun createGenericErrorMessage(): PackageErrorMessage =
        createBaseErrorMessage().copy(
            title = PackageStringRes(
                stringRes = R.string.packages_dialog_error_title
            )
        )

    private fun createConfirmErrorMessage(): PackageErrorMessage =
        createBaseErrorMessage().copy(
            message = PackageStringRes(
                stringRes = R.string.packages_dialog_confirm_error
            ),
            title = PackageStringRes(
                stringRes = R.string.packages_dialog_confirm_title
            )
        )

    /**
     * Used only by the BASKET_TRANSACTIONS branch. Code2 123 is also in the unauthorized list, but
     * that branch never calls isUnauthorizedError. So (11, 123) yields the transactions message
     * there, while every other listed context yields the unauthorized message.
     */
    private fun isBasketTransactionsError(errorCode1: Int, errorCode2: Int): Boolean =
        errorCode1 == 11 && errorCode2 == 123

    /**
     * Both parts must hold: (11, 121) matches, while (12, 121) and (11, 122) do not.
     */
    private fun isTransactionDetailsError(errorCode1: Int, errorCode2: Int): Boolean =
        errorCode1 == 11 && arrayOf(120, 121, 157).any { it == errorCode2 }

    /**
     * isSignError, isTransactionMoveError and isDeleteError all delegate to the same check. The
     * same three codes therefore produce the sign, sign-single, cancel or delete message depending
     * only on which context branch asks.
     */
    private fun isSignError(errorCode1: Int, errorCode2: Int): Boolean =
        this.isTransactionDetailsError(errorCode1, errorCode2)

    /**
     * Tested first in every branch that calls it, except CONFIRM_PACKAGE, where the confirm codes
     * come first. The two code lists share no value, so that order does not change any result.
     */
    private fun isUnauthorizedError(errorCode1: Int, errorCode2: Int): Boolean =
        errorCode1 == 11 && arrayOf(15, 123, 124).any { it == errorCode2 }

    private fun isTransactionMoveError(errorCode1: Int, errorCode2: Int): Boolean =
        this.isTransactionDetailsError(errorCode1, errorCode2)

    private fun isDeleteError(errorCode1: Int, errorCode2: Int): Boolean =
        this.isTransactionDetailsError(errorCode1, errorCode2)

    /**
     * A match here yields the same message as each branch's else, so moving this check within a
     * branch cannot change a result.
     */
    private fun isGenericError(errorCode1: Int, errorCode2: Int): Boolean =
        errorCode1 == 11 && errorCode2 == 110

    private fun isConfirmError(errorCode1: Int, errorCode2: Int): Boolean =
        errorCode1 == 11 && arrayOf(76, 79).any { it == errorCode2 }

    /**
     * Inside each context, the checks run top to bottom and the first true predicate wins. A code
     * pair that matches nothing, or a context not listed here, gives the generic message. Example:
     * DELETE_PACKAGE with (11, 157) fails the unauthorized and generic checks, passes
     * isDeleteError and returns the delete title.
     */
    private fun mapPackageErrorByType(packageErrorWithTypeModel: PackageErrorWithTypeModel): PackageErrorMessage =
        when (packageErrorWithTypeModel.packageErrorContext) {
            PackageErrorTypeModel.GET_PACKAGES,
            PackageErrorTypeModel.PACKAGE_DETAIL -> when {
                isUnauthorizedError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createUnauthorizedErrorMessage()

                isGenericError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createGenericErrorMessage()

                else -> createGenericErrorMessage()
            }

            PackageErrorTypeModel.SIGN_INFO_PACKAGE,
            PackageErrorTypeModel.SEND_PACKAGE,
            PackageErrorTypeModel.CREATE_PACKAGE,
            PackageErrorTypeModel.SET_PACKAGE,
            PackageErrorTypeModel.AUTHORIZATION_ERROR -> when {
                isUnauthorizedError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createUnauthorizedErrorMessage()

                isGenericError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createGenericErrorMessage()

                isSignError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createSignErrorMessage()

                else -> createGenericErrorMessage()
            }

            // The only branch that checks isConfirmError. (11, 76) or (11, 79) give the confirm
            // message here and the generic message in every other context.
            PackageErrorTypeModel.CONFIRM_PACKAGE -> when {
                isConfirmError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createConfirmErrorMessage()

                isUnauthorizedError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createUnauthorizedErrorMessage()

                isGenericError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createGenericErrorMessage()

                isSignError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createSignErrorMessage()

                else -> createGenericErrorMessage()
            }

            // Closing and deleting a package share the delete title for transaction-details codes.
            PackageErrorTypeModel.CLOSE_PACKAGE,
            PackageErrorTypeModel.DELETE_PACKAGE -> when {
                isUnauthorizedError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createUnauthorizedErrorMessage()

                isGenericError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createGenericErrorMessage()

                isDeleteError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createDeleteErrorMessage()

                else -> createGenericErrorMessage()
            }

            PackageErrorTypeModel.PACKAGE_TRANSACTIONS -> when {
                isUnauthorizedError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createUnauthorizedErrorMessage()

                isGenericError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createGenericErrorMessage()

                isTransactionDetailsError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createTransactionsErrorMessage()

                else -> createGenericErrorMessage()
            }

            // This branch has no unauthorized check, so (11, 15) falls through to the generic
            // message here.
            PackageErrorTypeModel.BASKET_TRANSACTIONS -> when {
                isBasketTransactionsError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createTransactionsErrorMessage()

                else -> createGenericErrorMessage()
            }

            // This branch has no generic-code check, but (11, 110) still reaches the generic
            // message through else.
            PackageErrorTypeModel.BASKET_TRANSACTION_DETAILS -> when {
                isUnauthorizedError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createUnauthorizedErrorMessage()

                isTransactionDetailsError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createTransactionsErrorMessage()

                else -> createGenericErrorMessage()
            }

            // All three transaction operations, including move and delete, use the cancel title
            // for transaction-details codes.
            PackageErrorTypeModel.MOVE_TRANSACTIONS,
            PackageErrorTypeModel.CANCEL_TRANSACTIONS,
            PackageErrorTypeModel.DELETE_TRANSACTIONS -> when {
                isUnauthorizedError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createUnauthorizedErrorMessage()

                isGenericError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createGenericErrorMessage()

                isTransactionMoveError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createCancelErrorMessage()

                else -> createGenericErrorMessage()
            }

            // These contexts map the sign codes to the single-transaction sign title, whereas the
            // SIGN_INFO_PACKAGE group maps the same codes to the plain sign title.
            PackageErrorTypeModel.SIGN_PACKAGE,
            PackageErrorTypeModel.SIGN_AND_SEND_PACKAGE,
            PackageErrorTypeModel.PENDING_CHALLENGE,
            PackageErrorTypeModel.GET_SINGLE_PACKAGE -> when {
                isUnauthorizedError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createUnauthorizedErrorMessage()

                isGenericError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createGenericErrorMessage()

                isSignError(packageErrorWithTypeModel.errorCode1, packageErrorWithTypeModel.errorCode2) ->
                    createSignSingleErrorMessage()

                else -> createGenericErrorMessage()
            }

            else -> createGenericErrorMessage()
        }

    /**
     * Example: httpCode "510" runs the context rules, and "401" returns the unauthorized message
     * whatever the error codes are.
     */
    fun toErrorMessage(packageErrorWithTypeModel: PackageErrorWithTypeModel): PackageErrorMessage {
        // A null, non-numeric or out-of-range string becomes null here and ends in the generic
        // message. toIntOrNull does not trim, so " 510" is also generic.
        val errorHttpCode = packageErrorWithTypeModel.httpCode?.toIntOrNull()

        return when (errorHttpCode) {
            UNAUTHORIZED_HTTP_CODE -> createUnauthorizedErrorMessage()
            BAD_REQUEST_HTTP_CODE, SERVER_ERROR_HTTP_CODE -> createGenericErrorMessage()

            // This is the only status that consults the context and both error codes; for every
            // other status those fields are ignored.
            BAPII_HTTP_CODE -> mapPackageErrorByType(packageErrorWithTypeModel)
            else -> createGenericErrorMessage()
        }
    }

    companion object {
        private const val UNAUTHORIZED_HTTP_CODE = 401
        private const val BAD_REQUEST_HTTP_CODE = 400
        private const val SERVER_ERROR_HTTP_CODE = 500
        private const val BAPII_HTTP_CODE = 510
    }
}
