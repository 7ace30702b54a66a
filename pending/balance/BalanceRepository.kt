package balance

import app.balance.MonthBalanceModel
import app.core.result.Result2
import app.pl.model.DomainError

public interface BalanceRepository {
    /**
     * Read as a property, and the failure side is limited to DomainError.DataError.
     */
    public val balance: Result2<MonthBalanceModel, DomainError.DataError>
}
