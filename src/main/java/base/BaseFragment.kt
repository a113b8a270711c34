/*
 * Gives each screen a view binding and a view model. onCreate gets the model from a
 * ViewModelProvider whose factory calls createPresenter and passes the result to the model class's
 * constructor by reflection. onCreateView inflates through createBinding and returns the root.
 * Subclasses supply the binding, the repository, the model class and the back handling.
 */
package base

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import helpers.ApiServiceFactory
import okhttp3.OkHttpClient

/**
 * A screen with its view binding and its view model, which is made from the repository that
 * createPresenter gives (the view model's constructor takes that repository).
 */
abstract class BaseFragment<VM : ViewModel, B : ViewBinding, R : Any> : Fragment() {

    private var viewBinding: B? = null

    val binding: B
        get() = viewBinding!!

    lateinit var viewModel: VM

    /** The HTTP client that the screen's requests go through. */
    val apiClient: OkHttpClient
        get() = ApiServiceFactory.client

    abstract val application: Application

    abstract fun createPresenter(): R

    abstract fun getViewModelClass(): Class<VM>

    abstract fun onBackPressed()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val repository = createPresenter()
                // getConstructor needs a public constructor whose single parameter type is exactly
                // the repository's runtime class; a constructor that takes only BaseRepository
                // would not match, and NoSuchMethodException is thrown.
                return modelClass.getConstructor(repository.javaClass).newInstance(repository)
            }
        }
        viewModel = ViewModelProvider(this, factory)[getViewModelClass()]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = createBinding(inflater, container)
        return binding.root
    }
}
