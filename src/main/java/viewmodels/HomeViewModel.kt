/*
 * Owns the dashboard result LiveData. asyncDashboardCoroutine writes into it, using this
 * ViewModel's repository.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bravimex.android.network.models.asyncDashboard.DashboardData
import app.repository.HomeRepository
import app.data.Resource

class HomeViewModel(val repository: HomeRepository) : ViewModel() {
    val dashboardResult = MutableLiveData<Resource<DashboardData>>()

}
