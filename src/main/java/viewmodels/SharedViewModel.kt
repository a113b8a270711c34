/*
 * Both flags stay unset until written. activityViewModels gives every fragment of the activity
 * this one instance.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State that the home screen's fragments share through their activity. */
class SharedViewModel : ViewModel() {
    val loggedOut = MutableLiveData<Boolean>()
    val bottomBarVisible = MutableLiveData<Boolean>()
}
