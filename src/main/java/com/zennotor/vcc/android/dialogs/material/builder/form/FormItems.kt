/*
 * Collects form fields through builder blocks. Each add method creates the field and lets the
 * block set its properties. The field is then checked and added only if its id is non-blank and
 * not already used in the list. A blank or duplicate id throws IllegalArgumentException, so every
 * block must set a unique id.
 */
package com.zennotor.vcc.android.dialogs.material.builder.form

class FormItems : ArrayList<FormItem>() {

    fun addPasswordField(block: FormItem.Password.() -> Unit) {
        val passwordField = FormItem.Password().apply(block)
        validateId(passwordField.id)
        add(passwordField)
    }

    fun addNumericField(block: FormItem.NumbersOnlyItem.() -> Unit) {
        val passwordField = FormItem.NumbersOnlyItem().apply(block)
        validateId(passwordField.id)
        add(passwordField)
    }

    private fun validateId(id: String) {
        if (id.isBlank()) {
            throw IllegalArgumentException("Field id can not be empty")
        }

        if (!this.isEmpty()) {
            if (this.any { it.id == id }) {
                throw IllegalArgumentException("Found id: [$id] in list. Field id must be unique")
            }
        }
    }
}
