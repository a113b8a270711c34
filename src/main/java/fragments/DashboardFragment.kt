package fragments

import androidx.fragment.app.Fragment

/** The screen that a guest is sent to when the store doesn't allow browsing without an account. */
internal class DashboardFragment : Fragment()
