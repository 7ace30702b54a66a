/*
 * Maps the web-view action method onto this enum: GET stays GET, and any other value, including
 * null, becomes POST.
 */
package es.landatec.apps.domain.domain_objects.types;

import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO;

public enum HttpMethodType {
    POST,
    GET;

    public static HttpMethodType create(OpenWebViewActionDTO.Method method){
        return method == OpenWebViewActionDTO.Method.GET ? GET : POST;
    }
}
