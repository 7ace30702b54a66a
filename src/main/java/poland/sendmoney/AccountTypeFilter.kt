/*
 * Allows or rejects an account list by checking only its first account's type against a fixed
 * exclusion list.
 */
package poland.sendmoney

import com.calnono.one.pl.data.remote.payees.dto.AccountInfoDTO

class AccountTypeFilter {
	private val excludedTypes = arrayOf(-1, 1, 20, 21, 40, 56, 60, 70, 80, 81, 83, 84, 85, 86, 87, 92)

	fun isAccountAllowed(accounts: List<AccountInfoDTO>): Boolean {
		val firstAccount = accounts.firstOrNull()
		// An empty list gives null, which is not in the array, so it counts as allowed.
		return firstAccount?.type !in excludedTypes
	}
}
