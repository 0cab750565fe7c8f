package com.valvinex.app.compatibility

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlin.jvm.internal.Ref

/**
 * Hosts the bottom sheets in which the user picks which kind of match to request: friendship,
 * relationship or partnership.
 */
class CompatibilityFragment : BaseFragment(), View.OnClickListener, BootomSheet_ButtonClick,
    ContactCallBacks, MatchCompCallbacks {
    /**
     * Builds the request sheet from a ContactResponse. Friendship is sent straight away through
     * the presenter, while the other two categories open a further sheet. position is passed on
     * with the friendship request.
     */
    @SuppressLint("InflateParams")
    fun bottomSheetToRequest(
        position: Int,
        activityContext: Context,
        contactResponse: ContactResponse
    ) {
        // The layout is inflated with a null parent, which is why InflateParams is suppressed. The
        // dialog itself is built with the caller's activity context.
        val view = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.bottom_sheet_compatibility_request, null)
        val dialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        // The sheet is shown before its views are filled. The lookups below need setContentView to
        // have run first, not show.
        dialog.show()
        dialog.findViewById<TextView>(R.id.tvFriendship)!!
            .setText(getString(R.string.friendship))
        dialog.findViewById<TextView>(R.id.tvRelationship)!!
            .setText(getString(R.string.romance))
        dialog.findViewById<TextView>(R.id.tvPartnership)!!
            .setText(getString(R.string.business))
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!
            .setText(getString(R.string.rating_dialog_cancel))
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!
            .setText(getString(R.string.confirm))
        // tvRequestTo is set twice in a row. The personalised text written next replaces this one,
        // so this text is never seen.
        dialog.findViewById<TextView>(R.id.tvRequestTo)!!
            .setText(getString(R.string.which_type_of_match_you_want_to_do))
        // dialog and view hold the same content after setContentView, so looking the heading up
        // through view finds the same TextView.
        view.findViewById<TextView>(R.id.tvRequestTo)!!
            .setText(
                getString(
                    R.string.choose_a_category_you_would_like_to_request_to_adam,
                    contactResponse.name.toString()
                )
            )
        // The flags are shared between the card listeners and the confirm handler, which reads
        // them. All start false, so confirming before any card is chosen does nothing and the
        // sheet stays open.
        val cardFriendship = Ref.BooleanRef()
        val cardRelationship = Ref.BooleanRef()
        val cardPartnership = Ref.BooleanRef()
        dialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener(
            FriendshipCardClickListener(
                cardFriendship,
                dialog,
                this,
                cardRelationship,
                cardPartnership
            )
        )
        dialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener(
            RelationshipCardClickListener(
                cardRelationship,
                dialog,
                this,
                cardFriendship,
                cardPartnership
            )
        )
        dialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener(
            PartnershipCardClickListener2(
                cardPartnership,
                dialog,
                this,
                cardFriendship,
                cardRelationship
            )
        )
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!
            .setOnClickListener {
                dialog.dismiss()
            }
        // Unlike the second sheet, an accepted status does not hide the card here; only pending or
        // received does. The !! throws if friendship, relationship or partnership is null. The
        // false argument keeps the comparison case-sensitive.
        if (contactResponse.friendship!!.status.equals(
                Constant.REQUEST_PENDING,
                false
            ) || contactResponse.friendship!!.status.equals(
                Constant.REQUEST_RECEVIED,
                false
            )
        ) {
            dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
        }
        if (contactResponse.relationship!!.status.equals(
                Constant.REQUEST_PENDING,
                false
            ) || contactResponse.relationship!!.status.equals(
                Constant.REQUEST_RECEVIED,
                false
            )
        ) {
            dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
        }
        if (contactResponse.partnership!!.status.equals(
                Constant.REQUEST_PENDING,
                false
            ) || contactResponse.partnership!!.status.equals(
                Constant.REQUEST_RECEVIED,
                false
            )
        ) {
            dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
        }
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!
            .setOnClickListener {
                // The three flags are tested separately, not as else-if. Every flag that is true
                // starts its own action when confirm is pressed.
                if (cardFriendship.element) {
                    presenter.sendFriendship(contactResponse, position)
                    dialog.dismiss()
                }
                if (cardRelationship.element) {
                    // The follow-up sheet is shown on childFragmentManager, so it belongs to this
                    // fragment's lifecycle. It gets the whole contactResponse, while the second
                    // sheet passes only partnerId.
                    val relationSheet = RelationSheetFragment(requireActivity(), contactResponse)
                    relationSheet.show(
                        childFragmentManager,
                        relationSheet.tag
                    )
                    dialog.dismiss()
                }
                if (cardPartnership.element) {
                    val relationSheet = PartnerSheetFragment(requireActivity(), contactResponse)
                    relationSheet.show(
                        childFragmentManager,
                        relationSheet.tag
                    )
                    dialog.dismiss()
                }
            }
    }

    /**
     * Builds the same sheet from a partner id. Card visibility comes from request or
     * receiveRequest. Every action is keyed on partnerId only.
     */
    @SuppressLint("InflateParams")
    fun bottomSheetToRequestAndRecieved(
        partnerId: String,
        name: String,
        request: AcceptedMatchResponse?,
        receiveRequest: ReceiveRequest?
    ) {
        val view = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.bottom_sheet_compatibility_request, null)
        // requireActivity throws if the fragment is not attached, so this must only run while the
        // fragment is attached to its activity.
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tvFriendship)!!
            .setText(getString(R.string.friendship))
        dialog.findViewById<TextView>(R.id.tvRelationship)!!
            .setText(getString(R.string.romance))
        dialog.findViewById<TextView>(R.id.tvPartnership)!!
            .setText(getString(R.string.business))
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!
            .setText(getString(R.string.rating_dialog_cancel))
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!
            .setText(getString(R.string.confirm))
        // The named heading set below overwrites this text.
        dialog.findViewById<TextView>(R.id.tvRequestTo)!!
            .setText(getString(R.string.which_type_of_match_you_want_to_do))
        val cardFriendship = Ref.BooleanRef()
        val cardRelationship = Ref.BooleanRef()
        val cardPartnership = Ref.BooleanRef()

        dialog.findViewById<TextView>(R.id.tvRequestTo)!!
            .setText(
                requireActivity().getString(
                    R.string.choose_a_category_you_would_like_to_request_to_adam,
                    name
                )
            )
        dialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener(
            FriendshipCardReceivedClickListener(
                cardFriendship,
                dialog,
                this,
                cardRelationship, cardPartnership
            )
        )
        dialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener(
            RelationshipCardReceivedClickListener(
                cardRelationship,
                dialog,
                this,
                cardFriendship,
                cardPartnership
            )
        )
        dialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener(
            PartnershipCardReceivedClickListener(
                cardPartnership, dialog,
                this, cardFriendship, cardRelationship
            )
        )
        // request is checked before receiveRequest, so when both are given receiveRequest is
        // ignored. When both are null, all three cards stay visible.
        if (request != null) {
            // Every category already has a request in some state: nothing left to offer
            if ((request.score!!.friendship!!.status!!.equals(
                    Constant.REQUEST_ACCEPTED,
                    false
                ) || request.score!!.friendship!!.status!!.equals(
                    Constant.REQUEST_RECEVIED,
                    false
                ) || request.score!!.friendship!!.status!!.equals(
                    Constant.REQUEST_PENDING,
                    false
                )) && (request.score!!.relationship!!.status!!.equals(
                    Constant.REQUEST_ACCEPTED,
                    false
                ) || request.score!!.relationship!!.status!!.equals(
                    Constant.REQUEST_RECEVIED,
                    false
                ) || request.score!!.relationship!!.status!!.equals(
                    Constant.REQUEST_PENDING,
                    false
                )) && (request.score!!.partnership!!.status!!.equals(
                    Constant.REQUEST_ACCEPTED,
                    false
                ) || request.score!!.partnership!!.status!!.equals(
                    Constant.REQUEST_RECEVIED,
                    false
                ) || request.score!!.partnership!!.status!!.equals(
                    Constant.REQUEST_PENDING,
                    false
                ))
            ) {
                // With every card hidden, the confirm button goes too and the heading is replaced.
                // Only the cancel button is left.
                dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                dialog.findViewById<TextView>(R.id.tvRequestTo)!!
                    .text = getString(R.string.all_request_sent_received)
                dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
            } else {
                // Both branches hide the card, so any of accepted, received or pending removes
                // Friendship; only another status leaves it offered.
                if (request.score!!.friendship!!.status!!.equals(
                        Constant.REQUEST_ACCEPTED,
                        false
                    ) || request.score!!.friendship!!.status!!.equals(
                        Constant.REQUEST_RECEVIED,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE

                } else if (request.score!!.friendship!!.status!!.equals(
                        Constant.REQUEST_PENDING,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE

                }
                // Same rule as Friendship: accepted, received and pending all hide the
                // Relationship card.
                if (request.score!!.relationship!!.status!!.equals(
                        Constant.REQUEST_ACCEPTED,
                        false
                    ) || request.score!!.relationship!!.status!!.equals(
                        Constant.REQUEST_RECEVIED,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE

                } else if (request.score!!.relationship!!.status!!.equals(
                        Constant.REQUEST_PENDING,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE

                }
                // Same rule again: accepted, received and pending all hide the Partnership card.
                if (request.score!!.partnership!!.status!!.equals(
                        Constant.REQUEST_ACCEPTED,
                        false
                    ) || request.score!!.partnership!!.status!!.equals(
                        Constant.REQUEST_RECEVIED,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE

                } else if (request.score!!.partnership!!.status!!.equals(
                        Constant.REQUEST_PENDING,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE

                }
            }
        } else if (receiveRequest != null) {
            // Every category already has a request in some state: nothing left to offer
            if ((receiveRequest.score!!.friendship!!.status!!.equals(
                    Constant.REQUEST_ACCEPTED,
                    false
                ) || receiveRequest.score!!.friendship!!.status!!.equals(
                    Constant.REQUEST_RECEVIED,
                    false
                ) || receiveRequest.score!!.friendship!!.status!!.equals(
                    Constant.REQUEST_PENDING,
                    false
                )) && (receiveRequest.score!!.relationship!!.status!!.equals(
                    Constant.REQUEST_ACCEPTED,
                    false
                ) || receiveRequest.score!!.relationship!!.status!!.equals(
                    Constant.REQUEST_RECEVIED,
                    false
                ) || receiveRequest.score!!.relationship!!.status!!.equals(
                    Constant.REQUEST_PENDING,
                    false
                )) && (receiveRequest.score!!.partnership!!.status!!.equals(
                    Constant.REQUEST_ACCEPTED,
                    false
                ) || receiveRequest.score!!.partnership!!.status!!.equals(
                    Constant.REQUEST_RECEVIED,
                    false
                ) || receiveRequest.score!!.partnership!!.status!!.equals(
                    Constant.REQUEST_PENDING,
                    false
                ))
            ) {
                dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                dialog.findViewById<TextView>(R.id.tvRequestTo)!!
                    .text = getString(R.string.all_request_sent_received)
                dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
            } else {
                // Mirrors the handling of request: accepted, received and pending all hide
                // Friendship, and only another status keeps it.
                if (receiveRequest.score!!.friendship!!.status!!.equals(
                        Constant.REQUEST_ACCEPTED,
                        false
                    ) || receiveRequest.score!!.friendship!!.status!!.equals(
                        Constant.REQUEST_RECEVIED,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE

                } else if (receiveRequest.score!!.friendship!!.status!!.equals(
                        Constant.REQUEST_PENDING,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE

                }
                // Accepted, received and pending all hide the Relationship card.
                if (receiveRequest.score!!.relationship!!.status!!.equals(
                        Constant.REQUEST_ACCEPTED,
                        false
                    ) || receiveRequest.score!!.relationship!!.status!!.equals(
                        Constant.REQUEST_RECEVIED,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.relationship!!.status!!.equals(
                        Constant.REQUEST_PENDING,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE

                }
                // Accepted, received and pending all hide the Partnership card.
                if (receiveRequest.score!!.partnership!!.status!!.equals(
                        Constant.REQUEST_ACCEPTED,
                        false
                    ) || receiveRequest.score!!.partnership!!.status!!.equals(
                        Constant.REQUEST_RECEVIED,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE

                } else if (receiveRequest.score!!.partnership!!.status!!.equals(
                        Constant.REQUEST_PENDING,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE

                }
            }
        }
        // Cancel always dismisses without sending anything, whichever cards are visible.
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!
            .setOnClickListener {
                if (cardFriendship.element) {
                    // Friendship is requested by id alone, so no list position is passed on as in
                    // the first sheet.
                    presenter.requestFriendship(partnerId)
                    dialog.dismiss()
                }
                if (cardRelationship.element) {
                    val relationSheet = RelationSheetFragment2(requireActivity(), partnerId)
                    relationSheet.show(
                        childFragmentManager,
                        relationSheet.tag
                    )
                    dialog.dismiss()
                }
                if (cardPartnership.element) {
                    val relationSheet = PartnerSheetFragment2(requireActivity(), partnerId)
                    relationSheet.show(
                        childFragmentManager,
                        relationSheet.tag
                    )
                    dialog.dismiss()
                }
            }

    }
}
