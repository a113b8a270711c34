package app.bravimex.android.network

/** One entry of the saved post search history. */
class PostSearchData
