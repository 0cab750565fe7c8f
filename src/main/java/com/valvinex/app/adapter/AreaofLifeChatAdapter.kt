/*
 * Shows question templates as tappable tiles with images and, once per install, a coach mark
 * pointing at the first tile. onBindViewHolder fills each tile and keeps the holder bound at
 * position 0. It also sets a click handler that logs the chosen area to two analytics helpers and
 * reports the tap through OnLastAreaSelected. setCoachMark uses that kept holder as its target, so
 * it has an effect only after position 0 has been bound. When the adapter is opened from the
 * profile-question screen, getItemCount limits how many tiles are shown, and the click handler
 * uses the same limit to single out the last tile.
 */
package com.valvinex.app.adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.clevertap.selectedAskQueTemplate
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.InterestBackGroundImages
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.firebase.analytics.selectedAskQueTemplate

class AreaofLifeChatAdapter(
        private var context: Context,
        private var areoflifeList: List<AskQuestionTemplate>,
        private var onLastAreaSelected: OnLastAreaSelected,
        private var onFirstImageLoad: OnFirstImageLoad,
        private var activity: Activity,
        fromActivity: String, var height: Double
) : RecyclerView.Adapter<AreaofLifeChatAdapter.MyViewHolder>() {

    /**
     * Holder of the tile at position 0; it stays null until that row is bound, and the coach mark
     * is anchored to it.
     */
    private var rootView: MyViewHolder? = null
    var target: TapTargetView? = null
    /**
     * Overwritten during each bind with a drawable resource id looked up from the interest table.
     */
    var image = 0
    var imComingFrom = ""
    init {
        this.setHasStableIds(true)
        this.imComingFrom = fromActivity
    }
    private var isAll = true

    /**
     * Interest table read from the application object once, when the adapter is created.
     */
    private var interest: List<InterestBackGroundImages> = BaseApplication.getInstance().interestChat

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvAreaName: AppCompatTextView = view.findViewById(R.id.tvAreaName)
        var frameArea: FrameLayout = view.findViewById(R.id.frameArea)
        var ivArea: AppCompatImageView = view.findViewById(R.id.ivArea)
        var ivAreaSmall: AppCompatImageView = view.findViewById(R.id.ivAreaSmall)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_chatintrest, parent, false)
        return MyViewHolder(itemView)
    }

    private fun loadAreaPic(imagePath: String, image: AppCompatImageView) {
        try {
            Glide.with(context)
                    .load(imagePath)
                    .apply(RequestOptions().override(Constant.convertDipToPixels(context, 60f), Constant.convertDipToPixels(context, 60f)).fitCenter())
                    .into(image)

        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Shows the hint only when the preference flag is unset and a first tile exists. The flag is
     * saved before the view is shown, so the hint never appears again, however it is closed.
     */
    fun setCoachMark() {
        if (!PreferenceHelper.getInstance().isSpotLightCategory && rootView != null) {
            PreferenceHelper.getInstance().isSpotLightCategory = true
            target = TapTargetView.showFor(activity,
                    TapTarget.forView(
                            rootView!!.frameArea,
                            context.getString(R.string.coach_title_ask),
                            context.getString(R.string.msg_spot_category)
                    )
                            .cancelable(false)
                            .outerCircleColor(R.color.white)
                            .targetCircleColor(R.color.black)
                            .textColor(R.color.black)
                            .descriptionTextColor(R.color.black)
                            .titleTextDimen(R.dimen.size_20dp)
                            .targetRadius(70)
                            .tintTarget(false),                // Whether to tint the target view's color
                    object : TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
                        override fun onOuterCircleClick(view: TapTargetView?) {
                            super.onOuterCircleClick(view)
                            target!!.dismiss(true);
                        }

                        override fun onTargetClick(view: TapTargetView?) {
                            super.onTargetClick(view)
                            target!!.dismiss(true);
                        }

                        override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                            Log.d("TapTargetViewSample", "You dismissed me :(")
                        }
                    })

            // The overlay is not cancelable, so dismissal depends on these click handlers.
            target!!.setOnClickListener {
                target!!.dismiss(true);
            }
        }
    }

    override fun getItemCount(): Int {
        // The profile question screen shows at most the minimum template count
        if (imComingFrom.equals(Constant.newProfileQuestionFragment)) {
            return if (areoflifeList!!.size > Constant.minimumDisplayQuestionTemplateCount)
                Constant.minimumDisplayQuestionTemplateCount
            else
                areoflifeList!!.size
        } else {
            // When isAll is false, more than 5 templates yields 6 tiles: 8 templates give 6, and 4
            // give 4.
            if (isAll)
                return areoflifeList!!.size
            else {
                return if (areoflifeList!!.size > 5) 6
                else areoflifeList!!.size
            }
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = areoflifeList!![position]
        // Keeps this holder as the coach-mark anchor; rebinding position 0 replaces it.
        if (position == 0) rootView = holder
        // If several interests share the id, the last match wins. getIdentifier gives 0 when no
        // drawable has that name.
        for (`in` in interest) {
            if (`in`.id == item.areaoflifeId) {
                image = context.resources.getIdentifier(`in`.image, "drawable", context.packageName)
            }
        }
        // A null template image becomes an empty string, so the callback always receives a
        // non-null path.
        var img = ""
        if (item.image != null)
            img = item.image!!
        else
            img = ""
        holder.tvAreaName.text = item.areaoflife
        // Heights below 5.9 use the small image view, for example 5.5 shows ivAreaSmall and hides
        // ivArea. Both views are loaded below regardless.
        if (height < 5.9) {
            holder.ivAreaSmall.visibility = View.VISIBLE
            holder.ivArea.visibility = View.GONE
        } else {
            holder.ivAreaSmall.visibility = View.GONE
            holder.ivArea.visibility = View.VISIBLE
        }


        Glide.with(context).load(item.image).into(holder.ivAreaSmall)
        Glide.with(context).load(item.image).into(holder.ivArea)
        // Each tap logs the area name to Firebase Analytics and to CleverTap, then reports the tap
        // using the position captured at bind time.
        holder.itemView.setOnClickListener {

            selectedAskQueTemplate(BaseApplication.getInstance().fireBaseAnalyticalAPI, item.areaoflife.toString())
            selectedAskQueTemplate(BaseApplication.getInstance().cleverTapAPI, item.areaoflife.toString())

            // From the profile-question screen, the tile at index
            // minimumDisplayQuestionTemplateCount - 1 (the last one getItemCount shows there)
            // calls onLastAreaSelected. Every other tile reports its position and image path.
            if (imComingFrom.equals(Constant.newProfileQuestionFragment)) {
                if (position == Constant.minimumDisplayQuestionTemplateCount - 1) {
                    onLastAreaSelected.onLastAreaSelected()
                } else {
                    onLastAreaSelected.onAreaSeleted(position, img)
                }
            } else {
                onLastAreaSelected.onAreaSeleted(position, img)
            }
        }

    }

    /**
     * Each position has its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
