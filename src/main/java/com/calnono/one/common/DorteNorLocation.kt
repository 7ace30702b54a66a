/*
 * Locations of DorteNorGroup, each with a fixed id and a LocationType that defaults to
 * DefaultLocationType. Only Interstitial, BottomSheetInterstitial and InterstitialStories override
 * the type, matching the same-named BasicGPLocation entries.
 */
package com.calnono.one.common

enum class DorteNorLocation(
    override val locationId: String,
    override val type: LocationType = LocationType.DefaultLocationType
) : TypedGPLocation {

    Carousel("MOVGPC0001"),

    RenderOnShortcut("MOVGPC0002"),

    BannerUnderBasketAccounts("MOVGPC0003"),

    BannerUnderBasketCards("MOVGPC0004"),

    BannerIntraBasketAccounts("MOVGPC0005"),

    BannerIntraBasketCards("MOVGPC0006"),

    Interstitial("MOVGPC0007", LocationType.InterstitialLocationType),

    BottomSheetInterstitial("MOVGPC0008", LocationType.BottomSheetLocationType),

    RenderOnRoundedShortcut("MOVGPC0009"),

    RenderOnRoundedShortcut2("MOVGPC0010"),

    RenderOnRoundedShortcut3("MOVGPC0011"),

    /**
     * Ids jump from MOVGPC0011 to MOVGPC0013, so an id can't be derived from the entry's ordinal.
     */
    RenderIconMenu("MOVGPC0013"),

    BannerOnFirstAccount("MOVGPC0014"),

    InterstitialStories("MOVGPC0015", LocationType.InterstitialStoriesLocationType);

    /**
     * Every entry belongs to DorteNorGroup, and that group lists these entries back.
     */
    override val group: GPGroup = DorteNorGroup
}
