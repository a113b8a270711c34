/*
 * Holds LiveData result holders for the profile, registration, auth cookie and profile-update
 * requests. Extension coroutines assign them through the value setter, which LiveData requires to
 * run on the main thread, and the UI observes them.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bravimex.android.network.models.authCookies.AuthCookiesData
import app.bravimex.android.network.models.login.LoginData
import app.bravimex.android.network.models.userProfile.UserProfileData
import app.repository.AdditionalFieldRepository
import app.data.Resource

class AdditionalFieldViewModel(val repository: AdditionalFieldRepository) : ViewModel() {
    val userProfileResult = MutableLiveData<Resource<UserProfileData>>()
    /**
     * registerUserCoroutine writes a Resource of LoginData here.
     */
    val registerResult = MutableLiveData<Resource<LoginData>>()
    val authCookiesResult = MutableLiveData<Resource<AuthCookiesData>>()
    val profileUpdateResult = MutableLiveData<Resource<UserProfileData>>()
}
