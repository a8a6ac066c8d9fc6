package app.location.search

/** The search-and-add screen (SearchLocationActivity) as its controller holds it. */
interface SearchLocationActivityView
