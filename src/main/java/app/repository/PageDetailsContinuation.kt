/*
 * Fetches a page's details, sending the page id under both the include[] and page_id keys.
 */
package app.repository

import java.util.LinkedHashMap

suspend fun getPageDetails(
    repository: DetailsRepository,
    url: String,
    pageId: String,
    pageTitle: String
) = repository.apiInterface.getPageDetails(
    url,
    repository.getHeaders(),
    LinkedHashMap<String, String>().apply {
        this["include[]"] = pageId
        this["page_id"] = pageId
       // page_title is sent only when it is non-empty, so an empty title adds no key.
       if (pageTitle.isNotEmpty()) {
           this["page_title"] = pageTitle
       }
    }
)
