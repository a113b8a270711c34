/*
 * Lists the stores connected to this app and switches to the store the user picks. onViewCreated
 * sets up the title bar from the fromBottom and fromStart arguments and hides MainActivity's image
 * group. It then builds MergeAppItem entries for the merge-app view from the locally stored
 * default data. onStoreSelected saves the chosen store's client credentials in preferences and
 * Session, then starts MainActivity. createBinding inflates the layout and binds its three
 * required views by hand. The remaining overrides supply the view model class, repository and
 * application that BaseFragment asks for.
 */
package fragments

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.Session
import androidx.viewbinding.ViewBindings
import app.bravimex.android.R
import app.bravimex.android.network.ApiData
import app.bravimex.android.ui.activities.HomeActivity
import app.bravimex.android.ui.activities.MainActivity
import base.BaseFragment
import com.appmysite.baselibrary.mergeapp.AMSMergeAppView
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import databinding.FragmentMultiSiteBinding
import helpers.ApiServiceFactory
import listeners.MergeAppListener
import models.MergeAppItem
import prefs.PrefsHelper
import app.repository.SplashRepository
import titlebar.AMSTitleBarListener
import viewmodels.SplashViewModel
import java.util.Locale

internal class MultiSiteFragment :
    BaseFragment<SplashViewModel, FragmentMultiSiteBinding, SplashRepository>(),
    MergeAppListener, AMSTitleBarListener {

    /**
     * Assigned from the binding in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var amsmergeapp: AMSMergeAppView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        amsmergeapp = binding.amsMergeApp

        binding.titleBar.setTitleBarHeading("Site")
        binding.titleBar.setTitleBarListener(this)

        // With fromBottom true, the left button is a menu only if HomeActivity has a side menu,
        // and none otherwise. With false it is a back button, and a missing key leaves the title
        // bar unchanged. Any exception, such as a host that is not HomeActivity, is silently
        // dropped.
        try {
            val arg = arguments
            if (arg != null) {
                if (arg.containsKey("fromBottom")) {
                    val fromBottom = arg.getBoolean("fromBottom")
                    if (fromBottom){
                        val home = requireActivity() as HomeActivity
                        if (home.hasSideMenu()) {
                            binding.titleBar.setLeftButton(AMSTitleBar.LeftButton.MENU)
                        } else {
                            binding.titleBar.setLeftButton(AMSTitleBar.LeftButton.NONE)
                        }
                    }else{
                        binding.titleBar.setLeftButton(AMSTitleBar.LeftButton.BACK)
                    }
                }
            }
        } catch (e: Exception) {

        }

        try {
            val arg = arguments
            if (arg != null) {
                // With fromStart true the plain heading replaces the title bar; with false the
                // title bar shows and the heading is hidden. Without the key both keep their
                // layout visibility.
                if (arg.containsKey("fromStart")) {
                    val fromStart = arg.getBoolean("fromStart")
                    if (fromStart){
                        binding.tvHeading.visibility = View.VISIBLE
                        binding.titleBar.visibility = View.GONE
                    }else{
                        binding.tvHeading.visibility = View.GONE
                        binding.titleBar.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {

        }

        amsmergeapp.setMergeAppListener(this)

        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            mainActivity.mImagesGroup.visibility = View.GONE
        }

        val context = requireContext()
        val defaultData = ApiData.getDefaultData(context)

        val multisiteConnectedStores = defaultData.multisite_connected_stores
        // A null or empty store list leaves the merge-app view with no items set.
        if (multisiteConnectedStores != null && multisiteConnectedStores.isNotEmpty()) {
            val arrayList = ArrayList<MergeAppItem>()
            for (i in multisiteConnectedStores.indices) {
                val obj = MergeAppItem()
                obj.clientId = multisiteConnectedStores[i].client_id
                obj.clientSecret = multisiteConnectedStores[i].client_secret
                obj.countryName = multisiteConnectedStores[i].country_name
                obj.appName = multisiteConnectedStores[i].app_name
                obj.showAppIcon = multisiteConnectedStores[i].show_app_icon
                obj.showAppName = multisiteConnectedStores[i].show_app_name
                obj.showCountryFlag = multisiteConnectedStores[i].show_country_flag
                obj.showCountryName = multisiteConnectedStores[i].show_country_name
                obj.showSiteUrl = multisiteConnectedStores[i].show_site_url

                // storeUrl is copied only when it begins with http, which also covers https; any
                // other value leaves the item's default.
                if (multisiteConnectedStores[i].store_url.isNotEmpty() && multisiteConnectedStores[i].store_url.startsWith(
                        "http")
                ) {
                    obj.storeUrl = multisiteConnectedStores[i].store_url
                }

                // The country flag wins over the app icon. For example, with show_country_flag 1
                // and country_iso "DE", the image is flag_url followed by "de.png".
                if (multisiteConnectedStores[i].show_country_flag == 1) {
                    obj.imageUrl = defaultData.aws_directory?.countriesFlagUrl?.flag_url + multisiteConnectedStores[i].country_iso.lowercase(Locale.ROOT) + ".png"
                } else if (multisiteConnectedStores[i].show_app_icon == 1) {
                    // Used only when the flag is off and show_app_icon is 1. The URL joins
                    // aws_url, user id, app id, the display directory and the icon file name. With
                    // neither set, imageUrl stays unset.
                    obj.imageUrl = "${defaultData.aws_url}/${multisiteConnectedStores[i].user_id}/${multisiteConnectedStores[i].app_id}/${defaultData.aws_directory?.appIcon?.display}${multisiteConnectedStores[i].app_icon_image}"
                }

                arrayList.add(obj)
            }

            // The items are passed as a read-only List rather than the mutable ArrayList.
            amsmergeapp.setMergeAppItems(arrayList.toList())
        }
    }

    override val application: Application
        get() = requireActivity().application

    /**
     * The repository talks to an API service built from the base fragment's apiClient.
     */
    override fun createPresenter(): SplashRepository {
        return SplashRepository(ApiServiceFactory.create(apiClient))
    }

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    /**
     * Back presses delivered here do nothing.
     */
    override fun onBackPressed() {

    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButton) {
        // Left-button handling is delegated to the shared handleLeftButtonClick, with this
        // fragment passed along.
        handleLeftButtonClick(leftButton, this)
    }

    /**
     * Right-button, search and refresh events from the title bar are ignored on this screen.
     */
    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButton) {

    }

    override fun onSearchQuery(query: String?) {

    }

    override fun onRefresh() {

    }

    /**
     * A null clientId or clientSecret throws at its !!. The exception is printed, the writes after
     * it are skipped and MainActivity is not started. However, a client_id saved before a null
     * secret stays saved.
     */
    override fun onStoreSelected(item: MergeAppItem) {
        try {
            val context = requireContext()
            PrefsHelper.saveString(context, "client_id", item.clientId!!)
            PrefsHelper.saveString(context, "client_secret", item.clientSecret!!)
            PrefsHelper.saveBoolean("multiSite", true, context)
            PrefsHelper.saveString(context, "MergeAppName", item.appName ?: "")

            // The same pair is set on the Session after the prefs writes succeed.
            Session.clientId = item.clientId!!
            Session.clientSecret = item.clientSecret!!

            val intent = Intent(requireContext(), MainActivity::class.java)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The root must be a FrameLayout, and ams_merge_app, title_bar and tv_heading are each
     * required, looked up in that order.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMultiSiteBinding {
        val view = inflater.inflate(R.layout.fragment_multi_site, container, false)
        // Tracks the id of the child view being looked up, for the error message
        var id = R.id.ams_merge_app
        val amsMergeApp = ViewBindings.findChildViewById<AMSMergeAppView>(view, R.id.ams_merge_app)
        if (amsMergeApp != null) {
            id = R.id.title_bar
            val titleBar = ViewBindings.findChildViewById<AMSTitleBar>(view, R.id.title_bar)
            if (titleBar != null) {
                id = R.id.tv_heading
                val tvHeading = ViewBindings.findChildViewById<TextView>(view, R.id.tv_heading)
                if (tvHeading != null) {
                    return FragmentMultiSiteBinding(view as FrameLayout, amsMergeApp, titleBar, tvHeading)
                }
            }
        }
        // Reached only after a lookup returned null, so id names the first missing view. For
        // example, title_bar is reported when ams_merge_app was found but the title bar was not.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
