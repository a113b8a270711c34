/*
 * Holds the shared server address and two small helpers; hide uses GONE, so the view also stops
 * taking layout space.
 */
package common

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * The store's server, without a trailing slash. A run or a test points it elsewhere with the
 * system property apiBaseUrl, or by setting it.
 */
var apiBaseUrl: String = System.getProperty("apiBaseUrl") ?: "http://localhost:8080"

fun View.hide() {
    visibility = View.GONE
}

fun Fragment.showMessage(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
