/*
 * Lists the three push categories a request can name.
 */
package com.calnono.one.pl.data.remote.gartavo.dto.request;

import androidx.annotation.Keep;

@Keep
public enum  GartaVoPushCategoryDTO {
    INFORMATION,
    BLIK,
    MARKETING
}
