/*
 * Converts the web-view action's parameter type into the matching domain value, QUERY or BODY; the
 * when covers both DTO cases.
 */
package es.landatec.apps.domain.domain_objects.types

import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO

enum class HttpParametersType {
    QUERY, BODY;

    companion object {
        fun create(parametersType: OpenWebViewActionDTO.ParametersType) = when (parametersType) {
            OpenWebViewActionDTO.ParametersType.QUERY -> QUERY
            OpenWebViewActionDTO.ParametersType.BODY -> BODY
        }
    }
}
