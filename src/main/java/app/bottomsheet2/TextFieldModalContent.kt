package app.bottomsheet2

/**
 * Content a flame bottom sheet shows: BottomSheetViewModel.state holds one, starting from
 * DefaultBottomSheetProvider, and each sheet's model (TextFieldModel, VerificationModel, ModalData
 * ...) implements it to be set there.
 */
interface TextFieldModalContent
