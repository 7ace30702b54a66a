/*
 * Locations of BasicGPGroup, each with a fixed id and a LocationType that defaults to
 * DefaultLocationType; only Interstitial, BottomSheetInterstitial and InterstitialStories set
 * another type.
 */
package com.calnono.one.common

enum class BasicGPLocation(
    override val locationId: String,
    override val type: LocationType = LocationType.DefaultLocationType
) : TypedGPLocation {
    Carousel("MOVGPB0001"),

    BannerUnderAccounts("MOVGPB0002"),

    BannerUnderCards("MOVGPB0003"),

    BannerBetweenTopAndBasket("MOVGPB0004"),

    BannerUnderProducts("MOVGPB0005"),

    Interstitial("MOVGPB0006", LocationType.InterstitialLocationType),

    RenderOnShortcut("MOVGPB0007"),

    BottomSheetInterstitial("MOVGPB0008", LocationType.BottomSheetLocationType),

    RenderOnRoundedShortcut("MOVGPB0009"),

    RenderOnRoundedShortcut2("MOVGPB0010"),

    RenderOnRoundedShortcut3("MOVGPB0011"),

    /**
     * Ids jump from MOVGPB0011 to MOVGPB0013, so an id can't be computed from the entry's ordinal.
     */
    RenderIconMenu("MOVGPB0013"),

    BannerOnFirstAccount("MOVGPB0014"),

    InterstitialStories("MOVGPB0015", LocationType.InterstitialStoriesLocationType);

    override val group: GPGroup = BasicGPGroup
}
