/*
 * Home screen whose data loading runs through defaultDataState. onViewCreated attaches
 * DefaultDataObserver to it and then sets Loading(true), and results come back into the same
 * LiveData through HomeDataObserver. handleDefaultData keeps the data and hides the progress bar.
 */
package fragments

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.bravimex.android.network.models.defaultData.DefaultData
import app.data.Resource
import app.repository.SplashRepository
import base.BaseFragment
import common.hide
import databinding.FragmentHomeBinding
import helpers.ApiServiceFactory
import viewmodels.SplashViewModel

/**
 * The home screen. Its default data starts as Loading(true), which DefaultDataObserver turns into
 * a fetch (online) or the stored data (offline).
 */
internal class HomeFragment : BaseFragment<SplashViewModel, FragmentHomeBinding, SplashRepository>() {

    /**
     * Typed Resource<*> because it carries both Loading flags and Success values. It is assigned
     * with value, so writers must be on the main thread.
     */
    val defaultDataState = MutableLiveData<Resource<*>?>()

    var defaultData: DefaultData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSignIn.setOnClickListener(MultiClickListener(0, this))
        // Tied to the view's lifecycle, so the observer goes away with the view and is added again
        // with each new one.
        defaultDataState.observe(viewLifecycleOwner, DefaultDataObserver(this))
        defaultDataState.value = Resource.Loading(true)
    }

    fun handleDefaultData(defaultData: DefaultData) {
        this.defaultData = defaultData
        binding.progressBar.hide()
    }

    override val application: Application
        get() = requireActivity().application

    override fun createPresenter(): SplashRepository =
        SplashRepository(ApiServiceFactory.create(apiClient))

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    /**
     * Back presses do nothing on this screen.
     */
    override fun onBackPressed() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater, container)
}
