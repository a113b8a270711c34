/*
 * Starts the app: fills Session from saved preferences and apiBaseUrl, requests the default data
 * through SplashViewModel, and routes on the answer. A success is saved through ApiData; if it
 * lists connected stores and the multiSite flag is false, MultiSiteFragment is shown with
 * fromStart set and the activity stays. Any other case, failures included, opens HomeActivity and
 * finishes this activity, so Back does not return here.
 */
package app.bravimex.android.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.Session
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.bravimex.android.R
import app.bravimex.android.network.ApiData
import app.bravimex.android.network.models.defaultData.DefaultData
import app.data.Resource
import app.repository.SplashRepository
import com.google.gson.Gson
import common.apiBaseUrl
import fragments.MultiSiteFragment
import helpers.ApiServiceFactory
import viewmodels.SplashViewModel
import viewmodels.defaultDataCoroutine
import kotlinx.coroutines.launch
import prefs.PrefsHelper

/**
 * The launcher: loads the store's default data, then offers the store picker when the data names
 * connected stores and none was chosen yet, or goes on to the home screen.
 */
class MainActivity : FragmentActivity() {

    lateinit var mImagesGroup: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mImagesGroup = findViewById(R.id.images_group)
        // The store chosen in the picker, if any
        Session.clientId = PrefsHelper.getString(this, "client_id")
        Session.clientSecret = PrefsHelper.getString(this, "client_secret")
        // The store's site is the server that answers the app's requests
        Session.siteUrl = "$apiBaseUrl/"

        // The view model is built directly rather than through ViewModelProvider, so it does not
        // outlive the activity and each onCreate, a rotation included, sends the request again.
        val viewModel = SplashViewModel(SplashRepository(ApiServiceFactory.create(ApiServiceFactory.client)))
        viewModel.defaultDataResult.observe(this) { onDefaultData(it) }
        lifecycleScope.launch { viewModel.defaultDataCoroutine("$apiBaseUrl/api/wc/default") }
    }

    private fun onDefaultData(result: Resource<DefaultData>) {
        if (result is Resource.Success) {
            ApiData.saveDefaultData(this, Gson().toJson(result.data))
            val stores = result.data.multisite_connected_stores
            // A null or empty list skips the picker, as does a multiSite flag already set.
            if (!stores.isNullOrEmpty() && !PrefsHelper.getBoolean("multiSite", this)) {
                val picker = MultiSiteFragment()
                picker.arguments = bundleOf("fromStart" to true)
                supportFragmentManager.beginTransaction().replace(R.id.container, picker).commit()
                return
            }
        }
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
