/*
 * Picks an icon key: COOKIE maps to cookieAlias, and every other type maps to otherAlias.
 */
package alias.history

import app.ids3.IconKeys
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel

fun AliasValueTypeModel.labelResource(): Int =
    if (this == AliasValueTypeModel.COOKIE) IconKeys.cookieAlias else IconKeys.otherAlias
