package app.amortization2

/**
 * How the confirmation screen of a loan operative is set up (the set-up models'
 * confirmationViewConfigModel, of partial amortization and of the change of linked account). The
 * set-up models never carry one (the property is always null) and no code reads a member of it.
 */
class ConfirmationViewConfigModel
