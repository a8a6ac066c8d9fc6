/*
 * Turns an autocomplete query into search result items. It calls the place API, checks the
 * response, then maps each place's description and placeId into an item.
 */
package app.places.data

import predictions.SearchResultItem
import network.checkResponse

class PlacePredictionFetcher(
    private val repository: PlaceApi
) {
    suspend fun fetchPredictions(
        query: String,
        language: String,
        hideLocationTypes: Boolean
    ): List<SearchResultItem> {
        // Hiding location types sends the (cities) type filter, and otherwise an empty string is
        // sent.
        val types = if (hideLocationTypes) "(cities)" else ""
        val response = repository.autocomplete(query, types, language)
        // Checks the response before its places are read
        checkResponse(response)
        return response.places.map { prediction ->
            SearchResultItem(
                name = prediction.description,
                placeId = prediction.placeId
            )
        }
    }
}
