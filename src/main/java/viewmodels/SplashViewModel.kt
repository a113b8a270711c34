/*
 * Holds the SplashRepository it is given and three LiveData results, for default data, raw init
 * JSON and settings. Each is wrapped in Resource, so loading, success and failure travel through
 * one field.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bravimex.android.network.models.defaultData.DefaultData
import app.bravimex.android.network.models.settings.SettingsData
import app.data.Resource
import app.repository.SplashRepository
import com.google.gson.JsonElement

/**
 * The start-up requests' latest answers, kept for observers that attach later.
 */
class SplashViewModel(val repository: SplashRepository) : ViewModel() {
    val defaultDataResult = MutableLiveData<Resource<DefaultData>>()
    val initDataResult = MutableLiveData<Resource<JsonElement>>()
    val settingsResult = MutableLiveData<Resource<SettingsData>>()
}
