/*
 * Holds a ProductDetailsRepository and three LiveData results for a product page: reviews,
 * variations and related products. Each is wrapped in Resource, so observers can tell loading,
 * success and failure apart.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bravimex.android.network.models.asyncDashboard.Value
import app.bravimex.android.network.models.reviews.ReviewDataItem
import app.data.Resource
import app.repository.ProductDetailsRepository

class ProductDetailsViewModel(val repository: ProductDetailsRepository) : ViewModel() {
    val productReviewsResult = MutableLiveData<Resource<ArrayList<ReviewDataItem>>>()
    val productVariationsResult = MutableLiveData<Resource<ArrayList<Value>>>()
    val relatedProductsResult = MutableLiveData<Resource<ArrayList<Value>>>()
}
