/*
 * Shows the blog categories. onViewCreated binds BlogCategoriesObserver to categories, posts
 * Loading, then runs BlogCategoriesFetch through safeApiCall and posts the Success or Failure it
 * returns.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.base.BaseRepository
import app.data.Resource
import app.repository.BlogCategoriesFetch
import app.repository.CategoryRepository
import blog.BlogCategoryItem
import common.apiBaseUrl
import databinding.FragmentBlogCategoriesBinding
import helpers.ApiServiceFactory
import kotlinx.coroutines.launch

/** The blog's categories, fetched from the store when the screen opens. */
internal class BlogCategoriesFragment : Fragment() {

    lateinit var binding: FragmentBlogCategoriesBinding
    var categoryList = ArrayList<BlogCategoryItem>()
    val categories = MutableLiveData<Resource<*>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBlogCategoriesBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because it is bound to viewLifecycleOwner, the observer is dropped with the view and
        // gets the latest value once the view is started, so a quick answer may replace Loading
        // before the observer sees it.
        categories.observe(viewLifecycleOwner, BlogCategoriesObserver(this))
        categories.value = Resource.Loading(true)
        val repository = CategoryRepository(ApiServiceFactory.create(ApiServiceFactory.client))
        val fetch = BlogCategoriesFetch(repository, "$apiBaseUrl/api/wc/blog-categories")
        viewLifecycleOwner.lifecycleScope.launch {
            // lifecycleScope runs on the main thread, so setting value directly is allowed; the
            // fetch is cancelled when the view is destroyed.
            categories.value = BaseRepository.safeApiCall { fetch() }
        }
    }
}
