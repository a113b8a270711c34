/*
 * Shows the store's social page inside a pull-to-refresh root whose listener is a
 * DelegatingRefresher on this fragment. reload runs once when the view is created: it builds a
 * WebView for Session.siteUrl, adds it to container and shows the social icons.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.Session
import androidx.fragment.app.Fragment
import app.wrapper.DelegatingRefresher
import databinding.SocialLayoutBinding

/** The store's social page; pulling it down loads it again. */
class SocialFragment : Fragment() {

    lateinit var binding: SocialLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SocialLayoutBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnRefreshListener(DelegatingRefresher(this))
        reload()
    }

    /** Shows the social icons and the store's page, and ends a pull-to-refresh. */
    fun reload() {
        val page = WebView(requireContext())
        page.loadUrl(Session.siteUrl)
        binding.container.addView(page)
        binding.llSocialIcons.visibility = View.VISIBLE
        // Cleared on every call, including the first, so the refresh spinner stops once the page
        // is added.
        binding.root.isRefreshing = false
    }
}
