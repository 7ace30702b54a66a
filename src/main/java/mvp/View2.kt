package mvp

// 'contravariant' operator allows to assign Render<I> to Render<I2> supposing I2 extends/inherits I
interface View2<in VS : ViewState> {
    /**
     * Takes the state to display; VS is only an input, which allows 'in'.
     */
    fun render(viewState: VS)
}
