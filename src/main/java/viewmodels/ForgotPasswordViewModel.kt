/*
 * Holds the forgot-password result for the UI. forgotPasswordCoroutine fills it and then resets it
 * to null.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bravimex.android.network.models.forgotPassword.ForgotPasswordData
import app.repository.ForgotPasswordRepository
import app.data.Resource

class ForgotPasswordViewModel(val repository: ForgotPasswordRepository) : ViewModel() {
    val forgotPasswordResult = MutableLiveData<Resource<ForgotPasswordData>>()
}
