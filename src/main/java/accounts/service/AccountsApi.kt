package accounts.service

import retrofit2.http.GET as f_2
import retrofit2.http.Url as y_2
import com.calnono.one.accounts.data.feature.home.service.dto.OmniAccountsListDTO
import retrofit2.Call as d_2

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
