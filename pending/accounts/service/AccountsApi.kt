package accounts.service

import a80.f_2
import a80.y_2
import com.calnono.one.accounts.data.feature.home.service.dto.OmniAccountsListDTO
import retrofit2.d_2

/**
 * Declares the accounts endpoint; each call passes in the address to request.
 */
public interface AccountsApi {
    /**
     * Returns the accounts list from the given [url].
     */
    @f_2
    public fun getOmniAccounts(
        @y_2 url:String,
    ): d_2<OmniAccountsListDTO>
}
