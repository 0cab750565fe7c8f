/*
 * Room entity and Gson model for one question thread, holding its messages, payment details,
 * status and timestamps. Instances compare by the value Constant.getMillis returns for updatedTs,
 * so sorting a list puts them in ascending order of that value.
 */
package com.valvinex.app.dataManager.response.chatMessage

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.valvinex.app.config.Constant
import com.valvinex.app.roomdb.converter.MessageTypeConverter

@Entity
class QuestionModelList : Comparable<QuestionModelList> {

    /**
     * The key comes from the server's id rather than from Room, so saving a question with an
     * existing id reuses that primary key.
     */
    @PrimaryKey(autoGenerate = false)
    var id: Int? = null

    /**
     * Room cannot store a list column directly; MessageTypeConverter turns the message list into a
     * storable value and back.
     */
    @TypeConverters(MessageTypeConverter::class)
    var messages: List<Message>? = null

    @SerializedName("updated_ts")
    @Expose
    var updatedTs: String? = null

    @SerializedName("created_ts")
    @Expose
    var createdTs: String? = null

    var status: Int? = null

    @SerializedName("payment_type")
    @Expose
    var payment_type: Int? = 0

    @SerializedName("paid_amount")
    @Expose
    var paid_amount: Double? = 0.0

    @SerializedName("is_paid")
    @Expose
    var isPaid: Boolean? = null

    @SerializedName("user_status_message")
    @Expose
    var userStatusMessage: String? = null

    @SerializedName("payment_status")
    @Expose
    var paymentStatus: Int? = null

    @SerializedName("bubble_color")
    @Expose
    var bubbleColor: String? = null

    @SerializedName("last_message")
    @Expose
    var lastMessage: String? = null

    @SerializedName("paid_on")
    @Expose
    var paidOn: String? = null

    var title: String? = null

    var feedback: Float? = 0f

    var user: Int? = null

    var currency: String? = null

    @SerializedName("force_closed")
    @Expose
    var force_closed: Boolean = false


    // Orders questions by their last update time
    override fun compareTo(other: QuestionModelList): Int {
        // Both updatedTs values must be non-null, or !! throws NullPointerException; a negative
        // result puts this question first.
        val difference = Constant.getMillis(this.updatedTs!!).compareTo(Constant.getMillis(other.updatedTs!!))
        return difference

    }
}
