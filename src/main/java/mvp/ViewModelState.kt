package mvp

// Marker interface
interface ViewModelState
