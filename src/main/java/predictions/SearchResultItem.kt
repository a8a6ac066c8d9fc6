package predictions

/** One autocomplete prediction: its description and the place id. */
data class SearchResultItem(val name: String, val placeId: String)
