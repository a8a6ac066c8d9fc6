package app.licenses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One row of the open-source libraries screen: the library's name and its web page. */
data class LibraryInfo(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("url") val url: String,
)
