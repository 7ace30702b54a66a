package balance

import app.balance.MonthBalanceModel
import app.core.result.Result2
import app.pl.model.DomainError

public interface BalanceRepository {
    /**
     * Read as a property; the failure side is a DomainError.
     */
    public val balance: Result2<MonthBalanceModel, DomainError>
}
