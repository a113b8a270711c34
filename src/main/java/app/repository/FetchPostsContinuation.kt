/*
 * Fetches posts at the URL, passing params unchanged with the repository's headers.
 */
package app.repository

suspend fun fetchPosts(
    repository: PostListRepository,
    url: String,
    params: HashMap<String, Any>
) = repository.api.fetchPosts(
    url,
    repository.getHeaders(),
    params,
)
