package fragments

/** The screen that a guest is sent to when the store doesn't allow browsing without an account: the home. */
internal typealias DashboardFragment = HomeFragment
