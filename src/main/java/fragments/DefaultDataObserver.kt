/*
 * Reacts to the home screen's default-data resource. A success goes straight to the fragment's
 * handleDefaultData. An active loading state shows the progress bar, then either fetches the data
 * online or, without a network, hands over the locally stored default data. A loading state whose
 * flag is false is treated as a failure: an error message is shown and the progress bar is hidden.
 */
package fragments

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.bravimex.android.R
import app.bravimex.android.network.ApiData
import app.bravimex.android.network.models.defaultData.DefaultData
import common.apiBaseUrl
import common.hide
import common.showMessage
import viewmodels.defaultDataCoroutine
import kotlinx.coroutines.launch
import app.data.Resource
import utils.AppUtils

internal class DefaultDataObserver(
    val fragment: HomeFragment
) : Observer<Resource<*>?> {
    override fun onChanged(value: Resource<*>?) {
        if (value != null) {
            if (value is Resource.Success<*>) {
                val defaultData = value.data as DefaultData
                fragment.handleDefaultData(defaultData)
            } else if (value is Resource.Loading) {
                if (value.loading) {
                    val progressBar = fragment.binding.progressBar
                    progressBar.visibility = View.VISIBLE

                    val context = fragment.requireContext()
                    if (AppUtils.isNetworkAvailable(context)) {
                        // Loads the default data online and observes the result
                        val viewModel = fragment.viewModel
                        // The endpoint is apiBaseUrl with the default-data path appended.
                        val url = apiBaseUrl + "/api/wc/default"
                        // The request runs in the view model's scope, so it is cancelled when the
                        // view model is cleared rather than with the view.
                        viewModel.viewModelScope.launch {
                            viewModel.defaultDataCoroutine(url)
                        }
                        // A new HomeDataObserver is attached on every active loading update. It is
                        // bound to the view lifecycle, so LiveData removes it when the fragment's
                        // view is destroyed.
                        fragment.viewModel.defaultDataResult
                            .observe(fragment.viewLifecycleOwner, HomeDataObserver(fragment))
                    } else {
                        // When offline, this falls back to the locally stored default data.

                        val defaultData = ApiData.getDefaultData(context)

                        fragment.handleDefaultData(defaultData)
                    }

                } else {
                    val message = fragment.getString(R.string.some_error_occured)
                    fragment.showMessage(message)

                    val progressBar = fragment.binding.progressBar
                    progressBar.hide()
                }
            }
        }
    }
}
