/*
 * Names the holder, concept and alias inputs. It carries no data.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

enum class SendMoneyRegexInputType {
    HOLDER,
    CONCEPT,
    ALIAS
}
