/*
 * Bridges the default-data request to HomeFragment by writing into its defaultDataState, so a
 * single observer handles loading, success and error.
 */
package fragments

import androidx.lifecycle.Observer
import app.bravimex.android.network.ApiData
import app.bravimex.android.network.models.defaultData.DefaultData
import app.data.Resource
import com.google.gson.Gson

/**
 * Takes the fetched default data: an answer is stored and handed to DefaultDataObserver as a
 * Success; a failure reaches it as Loading(false), which shows the error.
 */
internal class HomeDataObserver(
    private val fragment: HomeFragment
) : Observer<Resource<DefaultData>?> {
    /**
     * A null value or any other state, such as Loading, changes nothing.
     */
    override fun onChanged(value: Resource<DefaultData>?) {
        if (value is Resource.Success) {
            // The answer is saved as JSON before it is published, so later readers of the stored
            // data see it.
            ApiData.saveDefaultData(fragment.requireContext(), Gson().toJson(value.data))
            fragment.defaultDataState.value = value
        } else if (value is Resource.Failure) {
            fragment.defaultDataState.value = Resource.Loading(false)
        }
    }
}
