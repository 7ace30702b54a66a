/*
 * Offers a single transmission channel constant for banners with actions.
 */
package com.dorrebex.modules.banner.model.withactions;

public enum BannerChannel {
    H_T_T_P
}
