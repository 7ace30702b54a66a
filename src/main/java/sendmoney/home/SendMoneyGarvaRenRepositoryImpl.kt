package sendmoney.home

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds this as the SendMoneyGarvaRenRepository implementation in AppScope.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
abstract class SendMoneyGarvaRenRepositoryImpl : SendMoneyGarvaRenRepository
