package app.bravimex.android.network.models.asyncDashboard

/** The home dashboard as the server sends it. */
class DashboardData

/** A product; a variation names its product in parent_id. */
data class Value(val id: Int = 0, val parent_id: Int? = null, val name: String? = null)
