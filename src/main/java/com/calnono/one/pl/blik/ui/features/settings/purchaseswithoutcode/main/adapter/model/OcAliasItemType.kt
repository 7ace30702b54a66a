/*
 * Maps each domain OC alias type to a list-item type that carries the string resource used as that
 * alias's label prefix. `fromModel` is the only way the shown code converts from the domain enum.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.main.adapter.model

import androidx.annotation.StringRes
import app.resources10.StringIds
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import commonres.ResourceIds

/**
 * `HCE` and `UNKNOWN` both use the shared default prefix, while `MD`, `UID` and `COOKIE` each have
 * their own prefix.
 */
enum class OcAliasItemType(@StringRes val prefixResId: Int) {
    MD(StringIds.oc_alias_md_prefix),
    UID(StringIds.oc_alias_uid_prefix),
    COOKIE(StringIds.oc_alias_alias_prefix),
    HCE(ResourceIds.alias_default_prefix),
    UNKNOWN(ResourceIds.alias_default_prefix);

    companion object {
        /**
         * The `when` covers every domain constant without an `else`, so adding a domain constant
         * stops this from compiling until a mapping is added.
         */
        fun fromModel(model: BlikOcAliasTypeModel): OcAliasItemType =
            when (model) {
                BlikOcAliasTypeModel.MD -> MD
                BlikOcAliasTypeModel.UID -> UID
                BlikOcAliasTypeModel.COOKIE -> COOKIE
                BlikOcAliasTypeModel.HCE -> HCE
                BlikOcAliasTypeModel.UNKNOWN -> UNKNOWN
            }
    }
}
