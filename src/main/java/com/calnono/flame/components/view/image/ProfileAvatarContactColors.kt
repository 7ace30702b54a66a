/*
 * A fixed palette of eleven named contact colours for profile avatars, each holding a Compose
 * Color.
 */
package com.calnono.flame.components.view.image

import androidx.compose.ui.graphics.Color

enum class ProfileAvatarContactColors(val color: Color) {
    /**
     * Each literal is in 0xAARRGGBB form with FF alpha, so every entry is fully opaque.
     */
    Green(Color(0xFF3A8340)),
    LightBrown(Color(0xFF946F00)),
    Blue(Color(0xFF3366FF)),
    Vermilion(Color(0xFFCC4400)),
    GreenEmerald(Color(0xFF027560)),
    AccessibleSky(Color(0xFF257FA4)),
    PinkJem(Color(0xFFC900E8)),
    PinkDeep(Color(0xFFCD3B69)),
    PurpleDeep(Color(0xFF7B6795)),
    Purple(Color(0xFF9E3667)),
    DarkPurple(Color(0xFF732645));
}
