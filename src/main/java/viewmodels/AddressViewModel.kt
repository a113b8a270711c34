/*
 * Exposes LiveData for checkout fields and the user profile. userProfileCoroutine writes the
 * profile and then resets it.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bravimex.android.network.models.checkoutFields.CheckoutFieldData
import app.bravimex.android.network.models.userProfile.UserProfileData
import app.repository.AddressRepository
import app.data.Resource

class AddressViewModel(val repository: AddressRepository) : ViewModel() {
    val checkoutFieldsResult = MutableLiveData<Resource<CheckoutFieldData>>()
    /**
     * Observers must handle null, because userProfileCoroutine clears this right after each
     * result.
     */
    val userProfileResult = MutableLiveData<Resource<UserProfileData>>()
}
