package app.amortization2

/**
 * The amortization a pre-validation describes (DalroTorPreValidateModel.dalroTorModel). The
 * pre-validation never carries one (the property is always null) and no code reads a member of it.
 */
class DalroTorModel
