/*
 * Fetches custom API data from the given URL using the webview repository's headers.
 */
package app.repository

class WebviewCustomApiDataFetch(
    private val repository: WebviewRepository,
    private val url: String
){
    suspend operator fun invoke() = repository.apiInterface.getCustomApiData(url, repository.headers())

}
