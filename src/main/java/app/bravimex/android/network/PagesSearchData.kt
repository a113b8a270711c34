package app.bravimex.android.network

/** One entry of the saved page search history. */
class PagesSearchData
