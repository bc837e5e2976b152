package G4

import app.document.DocumentViewModel

/** Create button of "Beleg erzeugen" (AdminScreenLambda slot 5): makes the document for the chosen order and type. */
class d_2(private val viewModel: DocumentViewModel, private val kind: Int) : v5.a_2 {
    override fun invoke(): Any? {
        viewModel.generateDocument()
        return Unit
    }
}
