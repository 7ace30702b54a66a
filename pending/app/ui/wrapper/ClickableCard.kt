package app.ui.wrapper

import androidx.compose.foundation.BorderStroke as d_2
import androidx.compose.foundation.interaction.MutableInteractionSource as k_2
import androidx.compose.material.ColorsKt
import androidx.compose.material.MaterialTheme as J_2
import androidx.compose.material.e_2
import androidx.compose.runtime.Composer as h_2
import androidx.compose.runtime.y0_2
import androidx.compose.ui.Modifier as g_2
import androidx.compose.ui.graphics.Shape as r1_2
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.n_2
import androidx.compose.ui.semantics.r_2

/**
 * For modifier through role, a set defaultMask bit replaces the passed value with a default
 * (modifier 2, enabled 4, shape 8, backgroundColor 16, contentColor 32, border 64, elevation 128,
 * interactionSource 256, role 512).
 */
fun ClickableCard(
    onClick: () -> Unit,
    modifier: g_2,
    enabled: Boolean,
    shape: r1_2,
    backgroundColor: Long,
    contentColor: Long,
    border: d_2?,
    elevation: Float,
    interactionSource: k_2,
    role: Int,
    content: (h_2, Int) -> Unit,
    composer: h_2,
    changed: Int,
    changed1: Int,
    defaultMask: Int
): Unit {
    // Each argument has a 3-bit slot in changed: onClick uses mask 6, modifier 0x30, enabled
    // 0x180, continuing up to role at 805306368. Content uses mask 6 of changed1.
    val dollars = changed
    val dollars1 = changed1
    var dollars2 = defaultMask
    val modifier1: g_2
    var enabled2: Boolean = enabled
    var shape1: r1_2 = shape
    var backgroundColor1: Long = backgroundColor
    var contentColor1: Long = contentColor
    var border1: d_2? = border
    var elevation1: Float = elevation
    val interactionSource1: k_2
    var role1: Int = role
    // This key must match the key passed to j_2.S below.
    val composer1: h_2 = composer.I(-665113992)
    var i = dollars
    // A defaulted argument's slot is forced to its top value, so the passed value is never
    // compared.
    if ((dollars2 and 1) != 0) {
        i = dollars or 6
    } else if ((dollars and 6) == 0) {
        val i2 = if (composer1.u(onClick)) 4 else 2
        i = i2 or dollars
    }
    var i2: Int = i
    if ((dollars2 and 2) != 0) {
        i2 = i or 0x30
    } else if ((dollars and 0x30) == 0) {
        val i3 = if (composer1.E(modifier)) 32 else 16
        i2 = i3 or i
    }
    var i3 = i2
    if ((dollars2 and 4) != 0) {
        i3 = i2 or 0x180
    } else if ((dollars and 0x180) == 0) {
        val i4 = if (composer1.i(enabled)) 256 else 128
        i3 = i4 or i2
    }
    var i4 = i3
    // Shape, both colours and role take the low slot value when defaulted (for shape, 1024)
    // instead of being forced high.
    if ((dollars and 3072) == 0) {
        val i5 = if ((dollars2 and 8) == 0) {
            if (composer1.E(shape)) 2048 else 1024
        } else {
            1024
        }
        i4 = i5 or i3
    }
    var i5 = i4
    if ((dollars and 24576) == 0) {
        val i6 = if ((dollars2 and 16) == 0) {
            if (composer1.l(backgroundColor)) 16384 else 8192
        } else {
            8192
        }
        i5 = i6 or i4
    }
    var i6 = i5
    if ((196608 and dollars) == 0) {
        val i7 = if ((dollars2 and 32) == 0) {
            if (composer1.l(contentColor)) 131072 else 65536
        } else {
            65536
        }
        i6 = i7 or i5
    }
    var i7 = i6
    if ((dollars2 and 64) != 0) {
        i7 = i6 or 0x180000
    } else if ((1572864 and dollars) == 0) {
        val i8 = if (composer1.E(border)) 0x100000 else 0x80000
        i7 = i8 or i6
    }
    var i8 = i7
    if ((dollars2 and 128) != 0) {
        i8 = i7 or 0xC00000
    } else if ((12582912 and dollars) == 0) {
        val i9 = if (composer1.j(elevation)) 0x800000 else 0x400000
        i8 = i9 or i7
    }
    var i9 = i8
    if ((dollars2 and 256) != 0) {
        i9 = i8 or 100663296
    } else if ((100663296 and dollars) == 0) {
        val i10 = if (composer1.E(interactionSource)) 0x4000000 else 0x2000000
        i9 = i10 or i8
    }
    if ((dollars and 805306368) == 0) {
        val i10 = if ((dollars2 and 512) == 0) {
            if (composer1.k(role)) 0x20000000 else 0x10000000
        } else {
            0x10000000
        }
        i9 = i10 or i9
    }
    var i10 = dollars1
    if ((dollars2 and 1024) != 0) {
        i10 = dollars1 or 6
    } else if ((dollars1 and 6) == 0) {
        val i11 = if (composer1.u(content)) 4 else 2
        i10 = i11 or dollars1
    }
    // The body is skipped only when bit 0 of changed is clear, every slot has its low bit set (2
    // or 6, but not 4), content matches likewise, and composer1.a() holds. If onClick reports 4,
    // the test fails and the body runs.
    if ((i9 and 0x12492493) != 306783378 || (i10 and 3) != 2 || !composer1.a()) {
        composer1.R()
        if ((dollars and 1) == 0 || composer1.e()) {
            if ((dollars2 and 2) != 0) {
                modifier1 = g_2.a
            } else {
                modifier1 = modifier
            }
            if ((dollars2 and 4) != 0) {
                enabled2 = true
            }
            if ((dollars2 and 8) != 0) {
                shape1 = J_2.a.b(composer1, J_2.b).b()
                // -7169 is ~0x1C00, which clears shape's slot so the forwarded flags stop
                // describing the caller's value.
                i9 = i9 and -7169
            }
            if ((dollars2 and 16) != 0) {
                backgroundColor1 = J_2.a.a(composer1, J_2.b).n()
                i9 = i9 and -57345
            }
            if ((dollars2 and 32) != 0) {
                // This moves backgroundColor's flags from bits 13-14 down to bits 1-2. If
                // backgroundColor was also defaulted, those bits were just cleared and 0 is
                // passed.
                contentColor1 = ColorsKt.b(backgroundColor1, composer1, (i9 shr 12) and 14)
                i9 = i9 and 458752.inv()
            }
            if ((dollars2 and 64) != 0) {
                border1 = null
            }
            if ((dollars2 and 128) != 0) {
                elevation1 = P0.h_2.g(1)
            }
            if ((dollars2 and 256) != 0) {
                // A new source is created only when the stored value equals h_2.a.a(); otherwise
                // the earlier one is reused.
                val it = composer1.t()
                val obj: Any?
                if (it === h_2.a.a()) {
                    val source = androidx.compose.foundation.interaction.j_2.a()
                    composer1.M(source)
                    obj = source
                } else {
                    obj = it
                }
                interactionSource1 = obj as k_2
            } else {
                interactionSource1 = interactionSource
            }
            if ((dollars2 and 512) != 0) {
                role1 = androidx.compose.ui.semantics.i_2.b.a()
                i9 = i9 and -1879048193
            }
        } else {
            // Defaulted flags are cleared here as well, so i9 has the same layout as in the other
            // branch.
            composer1.d()
            if ((dollars2 and 8) != 0) {
                i9 = i9 and -7169
            }
            if ((dollars2 and 16) != 0) {
                i9 = i9 and -57345
            }
            if ((dollars2 and 32) != 0) {
                i9 = i9 and 458752.inv()
            }
            if ((dollars2 and 512) != 0) {
                i9 = i9 and -1879048193
            }
            modifier1 = modifier
            interactionSource1 = interactionSource
        }
        composer1.N()
        if (androidx.compose.runtime.j_2.J()) {
            androidx.compose.runtime.j_2.S(
                -665113992,
                i9,
                i10,
                "com.calnono.flame.components.view.wrapper.ClickableCard (ClickableCard.compose.kt:71)"
            )
        }
        val it2 = composer1.t()
        val obj2: Any?
        if ((((i9 and 1879048192) xor 805306368) > 536870912 && composer1.k(role1)) ||
            (i9 and 805306368) == 536870912 ||
            it2 === h_2.a.a()
        ) {
            val semanticsPropertyReceiver: (r_2) -> Unit = { receiver ->
                SemanticsPropertiesKt.D0(receiver, false)
                SemanticsPropertiesKt.o0(receiver, role1)
            }
            composer1.M(semanticsPropertyReceiver)
            obj2 = semanticsPropertyReceiver
        } else {
            obj2 = it2
        }
        // 0xFFFFF8E keeps bits 1-3 and 7-27. It drops bit 0, modifier's slot (the second argument
        // is a new n_2.d result) and role's slot. Content's flags, shifted by 27, take bits 28-30.
        e_2.b(
            onClick,
            n_2.d(modifier1, false, obj2 as (r_2) -> Unit, 1, null),
            enabled2,
            shape1,
            backgroundColor1,
            contentColor1,
            border1,
            elevation1,
            interactionSource1,
            content,
            composer1,
            0xFFFFF8E and i9 or (i10 shl 27 and 0x70000000),
            0
        )
        if (androidx.compose.runtime.j_2.J()) {
            androidx.compose.runtime.j_2.R()
        }
    } else {
        composer1.d()
        modifier1 = modifier
        interactionSource1 = interactionSource
    }
    // Re-runs this composable with the resolved arguments when its scope recomposes.
    val restartScope = composer1.o()
    if (restartScope != null) {
        // Setting bit 0 of changed makes the re-run always enter the body and routes default
        // handling through composer1.e().
        restartScope.a { nextComposer, _ ->
            ClickableCard(
                onClick,
                modifier1,
                enabled2,
                shape1,
                backgroundColor1,
                contentColor1,
                border1,
                elevation1,
                interactionSource1,
                role1,
                content,
                nextComposer,
                y0_2.a(changed or 1),
                y0_2.a(changed1),
                defaultMask
            )
        }
    }
}
