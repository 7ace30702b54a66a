package ui.input

/** What InputModeState offers its readers: the current input mode's int value. */
interface InputModeProvider {
    val getInputMode: Int
}
