/*
 * Gson fills this holder from the keys max_starpoint_redeem and title, and both stay null when a
 * key is absent.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumStarPoint
{
    @SerializedName("max_starpoint_redeem")
    @Expose
    var maxStarpointRedeem: Int?=null

    @SerializedName("title")
    @Expose
    var title: String?=null

}
