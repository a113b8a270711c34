/*
 * Each string it is called with replaces the wrapped checkout field's userInput.
 */
package fragments

import app.bravimex.android.network.models.checkoutFields.CustomCheckoutField

internal class CheckoutFieldInputHandler(
    private val field: CustomCheckoutField
) : Function1<String, Unit> {
    override fun invoke(data: String) {
        field.userInput = data
    }
}
