package app.bravimex.android.network.models.countries

/** A country the store sells to. */
class CountryDataItem
