/*
 * Lists the kinds of content the JSON model can carry, as constants.
 */
package eu.pelravex.vas.content;

import eu.pelravex.vas.model.json.Json;

@Json
public enum ContentType {
    STATIC_CONTENT_PICTURE,
    OUTER_SERVER_PICTURE,
    RTSP_FILM,
    LINK_FILM,
    WEB_SITE;

}
