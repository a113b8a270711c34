package app.bravimex.android.ui.activities

import androidx.fragment.app.FragmentActivity

/** A screen from which the web sign-in starts the login service. */
open class AuthActivity : FragmentActivity()
