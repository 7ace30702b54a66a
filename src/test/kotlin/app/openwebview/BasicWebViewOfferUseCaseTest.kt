/*
 * Opens the offer through BasicWebViewOfferUseCase with an AppRepository that serves the action,
 * the user and the private banking flag, and checks how the placeholders in headers and parameters
 * come out. The response pairs a header map with a form-encoded body, joined by & in parameter
 * order.
 */
package app.openwebview

import androidx.test.core.app.ApplicationProvider
import app.config3.DeviceInfo
import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.publicfiles.zenvevel.offer.model.action.KeyValueDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.UserLoginType
import es.landatec.apps.domain.domain_objects.pull_offers.Action
import es.landatec.apps.domain.domain_objects.types.HttpMethodType
import es.landatec.apps.domain.domain_objects.types.HttpParametersType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.LocalResponse
import response.Response2
import user.session.PersistedUserDTO

/** A plain offer web view: its headers and parameters filled from the user, the language and the banking segment. */
@RunWith(RobolectricTestRunner::class)
class BasicWebViewOfferUseCaseTest {

    private fun open(action: OpenWebViewActionDTO, user: PersistedUserDTO?, privateBanking: Boolean?, language: String): OpenWebViewUseCase.OpenWebViewResponse {
        // Delegates to a fake whose handler throws with the called name, so any repository call
        // not overridden below fails the test.
        val appRepository = object : AppRepository by fake<AppRepository>({ n, _ -> error(n) }) {
            @Suppress("UNCHECKED_CAST")
            override fun <T> loadLegacyValue(clazz: Class<T>?, genericStorageType: GenericStorageType): Response2<T> =
                LocalResponse(Action(action) as T)
            override fun loadUserInfo(): Response2<PersistedUserDTO> = LocalResponse(user)
            override fun hasCustomerInfo(): Response2<Boolean?> = LocalResponse(privateBanking)
        }
        // The second argument is a fake that answers null to every call.
        val useCase = BasicWebViewOfferUseCase(appRepository, fake { _, _ -> null }, DeviceInfo(ApplicationProvider.getApplicationContext()),
            object : WebViewDataHandler {})
        return useCase.setRequestValues(OpenWebViewUseCase.RequestValues(language)).run().okResult
    }

    /**
     * The backslash keeps each $ literal, so $USERID, $LANGUAGE and $IDEMPRESA reach the use case
     * as placeholders, while fixed passes unchanged.
     */
    private val placeholders = OpenWebViewActionDTO(
        openUrl = "https://offer.example/open",
        method = OpenWebViewActionDTO.Method.POST,
        headers = listOf(KeyValueDTO("X-User", "\$USERID")),
        parameters = listOf(KeyValueDTO("lang", "\$LANGUAGE"), KeyValueDTO("company", "\$IDEMPRESA"), KeyValueDTO("fixed", "1"))
    )

    @Test
    fun postedOfferCarriesTheUserTheDefaultLanguageAndThePrivateBankingCompany() {
        val user = PersistedUserDTO.create(UserLoginType.N, "login", "PRO").apply { userId = "U7" }
        // The "pb" language code comes out as lang=es, and private banking picks company 0013;
        // POST sends the parameters in the body.
        val response = open(placeholders, user, privateBanking = true, language = "pb")
        assertEquals(mapOf("X-User" to "U7"), response.postData.first)
        assertEquals("lang=es&company=0013&fixed=1", response.postData.second)
        assertEquals(HttpMethodType.POST, response.valueMethod)
        assertEquals(HttpParametersType.BODY, response.parametersType)
        assertEquals(true, response.isPB)
    }

    @Test
    fun unknownUserAndSegmentFallBackToDefaults() {
        // A null user gives user id "0", a null segment gives company 0049 and isPB false, and
        // "en" passes through as given.
        val response = open(placeholders, null, privateBanking = null, language = "en")
        assertEquals(mapOf("X-User" to "0"), response.postData.first)
        assertEquals("lang=en&company=0049&fixed=1", response.postData.second)
        assertEquals(false, response.isPB)
    }
}
