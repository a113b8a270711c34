package app.bravimex.android.network.models.settings

/** The store's app settings. */
class SettingsData
