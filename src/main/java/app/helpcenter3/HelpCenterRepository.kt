/*
 * Declares help-center data access: the fetch methods return Result2 with Choice as the error type
 * and a String or a list of AdvisorChannelModel on success, while the remaining methods read or
 * write the current request, selection, session id and language.
 */
package app.helpcenter3

import app.choice.Choice
import app.core.result.Result2
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import com.calnono.one.pl.helpcenter.domain.model.ProfileType
import help.advisor.AdvisorChannelModel
import help.advisor.AdvisorSelectionModel
import help.advisor.ZensaBexRequestModel

interface HelpCenterRepository {

    fun fetchWithSession(profile: ProfileType, request: ZensaBexRequestModel, sessionFeId: String): Result2<String, Choice>

    fun fetchDefault(): Result2<String, Choice>

    fun fetchContent(language: String): Result2<String, Choice>

    /**
     * Accepts a null context yet must return a non-null ProfileType.
     */
    fun mapProfileType(userContextType: UserContextTypeModel?): ProfileType

    fun fetchItems(profile: ProfileType): Result2<List<AdvisorChannelModel>, Choice>

    fun getRequest(): ZensaBexRequestModel

    fun getSelection(): AdvisorSelectionModel?

    fun getSessionId(): String

    fun setSelection(selection: AdvisorSelectionModel?)

    fun clearCache()

    fun getLanguage(): String

    fun submitRequest(requestModel: ZensaBexRequestModel)
}
