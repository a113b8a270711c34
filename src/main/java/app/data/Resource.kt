/*
 * Failure and Loading extend Resource<Nothing>, so with out variance they fit any Resource<T>, and
 * a when over the three cases needs no else.
 */
package app.data

/**
 * A request's state as the screens observe it: the parsed answer, a failure (an HTTP error with
 * its code and body, or no answer at all), or loading.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()

    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: String?
    ) : Resource<Nothing>()

    data class Loading(val loading: Boolean) : Resource<Nothing>()
}
