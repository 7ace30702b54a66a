package blik.phonetransfer.form

import app.validation.Validator2 as Validator

// Field validator bound to the phone transfer form state.
interface Validator2<T, E> : Validator<CyveRenV2FormViewState, T, E>
