/*
 * Holds the title, description, image and color of one dashboard card, set through the constructor
 * or read by Gson from the matching keys.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DashboardCardList(title: String?, description: String?, image: String?, color: Int) :
    Serializable {
    @SerializedName("title")
    @Expose
    var title: String? = title

    @SerializedName("description")
    @Expose
    var description: String? = description

    @SerializedName("image")
    @Expose
    var image: String? = image

    @SerializedName("color")
    @Expose
    var color: Int?= color

}
