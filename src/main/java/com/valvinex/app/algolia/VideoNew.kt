/*
 * Holds one video record as a plain mutable object, so that search results can be read from JSON
 * or written back to it. Gson maps each JSON key to its property through @SerializedName, and
 * kotlinx.serialization can also handle the class through @Serializable. Each property is nullable
 * and starts as null, so any key missing from the input stays null.
 */
package com.valvinex.app.algolia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
class VideoNew {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("videoLength")
    @Expose
    var videoLength: Int? = null

    @SerializedName("thumbnailUrl")
    @Expose
    var thumbnailUrl: String? = null

    @SerializedName("videoId")
    @Expose
    var videoId: String? = null

    @SerializedName("videoUrl")
    @Expose
    var videoUrl: String? = null

    @SerializedName("keywords")
    @Expose
    var keywords: String? = null

    @SerializedName("averageRating")
    @Expose
    var averageRating: Double? = null

    @SerializedName("author")
    @Expose
    var author: String? = null

    @SerializedName("profileUrl")
    @Expose
    var profileUrl: String? = null

    /**
     * Under Gson, the Int counts need whole JSON numbers that fit in an Int, and a value such as
     * 1.5 fails to parse.
     */
    @SerializedName("viewCount")
    @Expose
    var viewCount: Int? = null

    @SerializedName("likeCount")
    @Expose
    var likeCount: Int? = null

    @SerializedName("dislikeCount")
    @Expose
    var dislikeCount: Int? = null

    @SerializedName("authorThumbnailUrl")
    @Expose
    var authorThumbnailUrl: String? = null

    /**
     * Under Gson, a String property reads a JSON number or boolean as its text, so 42 becomes
     * "42".
     */
    @SerializedName("subscriberCount")
    @Expose
    var subscriberCount: String? = null

    @SerializedName("publishDate")
    @Expose
    var publishDate: String? = null

    @SerializedName("isLiveContent")
    @Expose
    var isLiveContent: String? = null

    @SerializedName("isFamilySafe")
    @Expose
    var isFamilySafe: String? = null

    @SerializedName("timestamp")
    @Expose
    var timestamp: String? = null

    @SerializedName("language")
    @Expose
    var language: String? = null

    @SerializedName("region")
    @Expose
    var region: String? = null

    @SerializedName("speaker")
    @Expose
    var speaker: String? = null

    @SerializedName("videoDuration")
    @Expose
    var videoDuration: String? = null

    /**
     * The JSON key has a leading underscore while the property does not.
     */
    @SerializedName("_tags")
    @Expose
    var tags: String? = null

    /**
     * Under Gson, category and subCategory expect JSON arrays, and a single string value fails to
     * parse.
     */
    @SerializedName("category")
    @Expose
    var category: List<String>? = null

    @SerializedName("subCategory")
    @Expose
    var subCategory: List<String>? = null

    @SerializedName("minorCategory")
    @Expose
    var minorCategory: String? = null

    @SerializedName("mediaType")
    @Expose
    var mediaType: String? = null

    @SerializedName("embededLink")
    @Expose
    var embededLink: String? = null

    @SerializedName("shareCount")
    @Expose
    var shareCount: String? = null

    @SerializedName("order")
    @Expose
    var order: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("curator")
    @Expose
    var curator: String? = null

    @SerializedName("objectID")
    @Expose
    var objectID: String? = null
}
