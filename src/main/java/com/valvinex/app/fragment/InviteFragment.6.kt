package com.valvinex.app.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.customdialog.CustomCalculateDialog
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.config.Constant
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.text.SimpleDateFormat
import java.util.Locale

class InviteFragment : BaseFragment(), BootomSheet_ButtonClick, ContactCallBacks {

    var dialogFor: String = ""


    var moreSelectedPosition: Int? = null
    var moreSelectedContact: ContactResponse? = null
    var SHOW_PENDING = 1
    var SHOW_LOADER = 2
    var SHOW_CONTACTS = 3
    var PERMISSION_CONTACT = 201
    var redirectionType: String = ""
    var COUNT_TRY = 0
    var ACCEPT: String = "1"
    var REJECT: String = "2"
    var finalList: ArrayList<ContactResponse> = ArrayList()
    var mProgressDialog = CustomRequestDialog()
    var mCalculateProgressDialog = CustomCalculateDialog()
    var fromSwipeRefresh = false

    /**
     * This shows a sheet for choosing friendship, romance or business for contactResponse. The
     * layout must contain every id looked up with !!, or the sheet throws NullPointerException
     * right after it is shown. Confirm sends only when exactly one category is selected.
     */
    fun bottomSheetToRequestInvite(contactResponse: ContactResponse) {
        val view = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.bottom_sheet_compatibility_request, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialog.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialog.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)

        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text =
            getString(R.string.rating_dialog_cancel)
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text =
            getString(R.string.confirm)

        dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            getString(R.string.which_type_of_match_you_want_to_do)

        // Selection lives in these locals captured by the listeners. Each sheet therefore opens
        // with nothing chosen, and closing it discards the choice. At most one flag is true at a
        // time, because each card handler clears the other two.
        var isFriendshipSelected = false
        var isRelationShipSelected = false
        var isPartnershipSelected = false

        view.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            getString(R.string.choose_a_category_you_would_like_to_request_to_adam,
                contactResponse.name)

        dialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener {
            // Tapping the selected card again clears it, which leaves no selection.
            isFriendshipSelected = !isFriendshipSelected
            isRelationShipSelected = false
            isPartnershipSelected = false
            if (isFriendshipSelected) {
                dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )
            } else {
                dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
            }
            // The other cards are always repainted white because their flags were just cleared.
            // Colors must follow the flags, or the highlighted card will not be the category that
            // is sent.
            dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }
        dialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener {
            isFriendshipSelected = false
            isRelationShipSelected = !isRelationShipSelected
            isPartnershipSelected = false
            dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.white)
            )
            if (isRelationShipSelected) {
                dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )

            } else {
                dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
            }

            dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }
        dialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener {
            isFriendshipSelected = false
            isRelationShipSelected = false
            isPartnershipSelected = !isPartnershipSelected
            dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.white)
            )

            if (isPartnershipSelected) {
                dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )

            } else {
                dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
            }
            dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }

        // Cancel only dismisses the sheet; no request is sent.
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            if (isFriendshipSelected) {
                // If this check fails, a banner shows for 2000 ms and the sheet stays open, so the
                // same choice can be confirmed again. The sheet is dismissed only after the
                // request call has been made.
                if (Connectivity.isConnectedFast(requireActivity())) {
                    callApiForMakePersonalityRequest(contactResponse, Constant.FRIENDSHIP)
                    dialog.dismiss()
                } else {
                    alerter.create(requireActivity()).setButtonText(
                        getString(R.string.retry)
                    ).setIcon(R.drawable.error)
                        .setText(getString(R.string.check_your_internet_connection))
                        .setTitle(getString(R.string.internet_connection_error))
                        .setBackgroundColorRes(R.color.purple_700)
                        .setDuration(2000).show()
                }

            } else if (isRelationShipSelected) {
                if (Connectivity.isConnectedFast(requireActivity())) {
                    callApiForMakePersonalityRequest(contactResponse, Constant.RELATIONSHIP)
                    dialog.dismiss()
                } else {
                    alerter.create(requireActivity()).setButtonText(
                        getString(R.string.retry)
                    ).setIcon(R.drawable.error)
                        .setText(getString(R.string.check_your_internet_connection))
                        .setTitle(getString(R.string.internet_connection_error))
                        .setBackgroundColorRes(R.color.purple_700)
                        .setDuration(2000).show()
                }
            } else if (isPartnershipSelected) {
                if (Connectivity.isConnectedFast(requireActivity())) {
                    callApiForMakePersonalityRequest(contactResponse, Constant.PARTNERSHIP)
                    dialog.dismiss()
                } else {
                    alerter.create(requireActivity()).setButtonText(
                        getString(R.string.retry)
                    ).setIcon(R.drawable.error)
                        .setText(getString(R.string.check_your_internet_connection))
                        .setTitle(getString(R.string.internet_connection_error))
                        .setBackgroundColorRes(R.color.purple_700)
                        .setDuration(2000).show()
                }

            } else {
                // When no category is chosen, a toast is shown and the sheet stays open.
                Toast.makeText(
                    requireActivity(),
                    R.string.please_select_request, Toast
                        .LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * This is the same three-category sheet, keyed by partnerId. request is checked first, and
     * receiveRequest is used only when request is null. When both are null, all three cards stay
     * visible.
     */
    fun bottomSheetToRequestAndRecieved(
        partnerId: String,
        name: String,
        request: AcceptedMatchResponse?,
        receiveRequest: ReceiveRequest?
    ) {

        val view = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.bottom_sheet_compatibility_request, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialog.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialog.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)

        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text =
            getString(R.string.rating_dialog_cancel)
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text =
            getString(R.string.confirm)

        dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            getString(R.string.which_type_of_match_you_want_to_do)

        // As in the contact sheet, these flags are exclusive and start false on every opening.
        var isFriendshipSelected = false
        var isRelationShipSelected = false
        var isPartnershipSelected = false

        dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            requireActivity().getString(R.string.choose_a_category_you_would_like_to_request_to_adam,
                name)


        dialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener {
            isFriendshipSelected = !isFriendshipSelected
            isRelationShipSelected = false
            isPartnershipSelected = false
            if (isFriendshipSelected) {
                dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )
            } else {
                dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
            }
            dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }
        dialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener {
            isFriendshipSelected = false
            isRelationShipSelected = !isRelationShipSelected
            isPartnershipSelected = false
            dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.white)
            )
            if (isRelationShipSelected) {
                dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )

            } else {
                dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
            }

            dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }
        dialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener {
            isFriendshipSelected = false
            isRelationShipSelected = false
            isPartnershipSelected = !isPartnershipSelected
            dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.white)
            )

            if (isPartnershipSelected) {
                dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )

            } else {
                dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
            }
            dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }

        // Categories that already have an accepted, received or pending request are hidden;
        // when all three have one, the confirm button is hidden as well.
        if (request != null) {
            // score, each category and its status are all unwrapped with !!. If any of them is
            // missing, this throws NullPointerException while the sheet is already on screen.
            if ((request.score!!.friendship!!.status!! == Constant.REQUEST_ACCEPTED || request.score!!.friendship!!.status!! == Constant.REQUEST_RECEVIED || request.score!!.friendship!!.status!! == Constant.REQUEST_PENDING)
                && (request.score!!.relationship!!.status!! == Constant.REQUEST_ACCEPTED || request.score!!.relationship!!.status!! == Constant.REQUEST_RECEVIED || request.score!!.relationship!!.status!! == Constant.REQUEST_PENDING)
                && (request.score!!.partnership!!.status!! == Constant.REQUEST_ACCEPTED || request.score!!.partnership!!.status!! == Constant.REQUEST_RECEVIED || request.score!!.partnership!!.status!! == Constant.REQUEST_PENDING)
            ) {
                dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                // No category is left, so the prompt changes and only Cancel remains.
                dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
                    getString(R.string.all_request_sent_received)
                dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility =
                    View.GONE
            } else {
                // Each category is hidden on its own. A status other than the three checked values
                // leaves its card visible and selectable. A hidden card cannot be tapped, so its
                // flag stays false.
                if (request.score!!.friendship!!.status!! == Constant.REQUEST_ACCEPTED) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                } else if (request.score!!.friendship!!.status!! == Constant.REQUEST_RECEVIED) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                } else if (request.score!!.friendship!!.status!! == Constant.REQUEST_PENDING) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                }

                if (request.score!!.relationship!!.status!! == Constant.REQUEST_ACCEPTED) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE

                } else if (request.score!!.relationship!!.status!! == Constant.REQUEST_RECEVIED) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                } else if (request.score!!.relationship!!.status!! == Constant.REQUEST_PENDING) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                }

                if (request.score!!.partnership!!.status!! == Constant.REQUEST_ACCEPTED) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                } else if (request.score!!.partnership!!.status!! == Constant.REQUEST_RECEVIED) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                } else if (request.score!!.partnership!!.status!! == Constant.REQUEST_PENDING) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                }

            }
        } else if (receiveRequest != null) {
            // The same rules are applied to receiveRequest, with the same non-null requirements on
            // score, each category and its status.
            if ((receiveRequest.score!!.friendship!!.status!! == Constant.REQUEST_ACCEPTED || receiveRequest.score!!.friendship!!.status!! == Constant.REQUEST_RECEVIED || receiveRequest.score!!.friendship!!.status!! == Constant.REQUEST_PENDING)
                && (receiveRequest.score!!.relationship!!.status!! == Constant.REQUEST_ACCEPTED || receiveRequest.score!!.relationship!!.status!! == Constant.REQUEST_RECEVIED || receiveRequest.score!!.relationship!!.status!! == Constant.REQUEST_PENDING)
                && (receiveRequest.score!!.partnership!!.status!! == Constant.REQUEST_ACCEPTED || receiveRequest.score!!.partnership!!.status!! == Constant.REQUEST_RECEVIED || receiveRequest.score!!.partnership!!.status!! == Constant.REQUEST_PENDING)
            ) {
                dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
                    getString(R.string.all_request_sent_received)
                dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility =
                    View.GONE
            } else {
                if (receiveRequest.score!!.friendship!!.status!! == Constant.REQUEST_ACCEPTED) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.friendship!!.status!! == Constant.REQUEST_RECEVIED) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.friendship!!.status!! == Constant.REQUEST_PENDING) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                }

                if (receiveRequest.score!!.relationship!!.status!! == Constant.REQUEST_ACCEPTED) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.relationship!!.status!! == Constant.REQUEST_RECEVIED) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.relationship!!.status!! == Constant.REQUEST_PENDING) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                }

                if (receiveRequest.score!!.partnership!!.status!! == Constant.REQUEST_ACCEPTED) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.partnership!!.status!! == Constant.REQUEST_RECEVIED) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.partnership!!.status!! == Constant.REQUEST_PENDING) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                }
            }
        }

        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            dialog.dismiss()
        }
        // This sends with partnerId through callApiForMakePersonalityRequestForRA instead of a
        // contact. The connection banner, toast and dismiss behave as in the contact sheet.
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            if (isFriendshipSelected) {
                if (Connectivity.isConnectedFast(requireActivity())) {
                    callApiForMakePersonalityRequestForRA(partnerId, Constant.FRIENDSHIP)
                    dialog.dismiss()
                } else {
                    alerter.create(requireActivity()).setButtonText(
                        getString(R.string.retry)
                    ).setIcon(R.drawable.error)
                        .setText(getString(R.string.check_your_internet_connection))
                        .setTitle(getString(R.string.internet_connection_error))
                        .setBackgroundColorRes(R.color.purple_700)
                        .setDuration(2000).show()
                }
            } else if (isRelationShipSelected) {
                if (Connectivity.isConnectedFast(requireActivity())) {
                    callApiForMakePersonalityRequestForRA(partnerId, Constant.RELATIONSHIP)
                    dialog.dismiss()
                } else {
                    alerter.create(requireActivity()).setButtonText(
                        getString(R.string.retry)
                    ).setIcon(R.drawable.error)
                        .setText(getString(R.string.check_your_internet_connection))
                        .setTitle(getString(R.string.internet_connection_error))
                        .setBackgroundColorRes(R.color.purple_700)
                        .setDuration(2000).show()
                }
            } else if (isPartnershipSelected) {
                if (Connectivity.isConnectedFast(requireActivity())) {
                    callApiForMakePersonalityRequestForRA(partnerId, Constant.PARTNERSHIP)
                    dialog.dismiss()
                } else {
                    alerter.create(requireActivity()).setButtonText(
                        getString(R.string.retry)
                    ).setIcon(R.drawable.error)
                        .setText(getString(R.string.check_your_internet_connection))
                        .setTitle(getString(R.string.internet_connection_error))
                        .setBackgroundColorRes(R.color.purple_700)
                        .setDuration(2000).show()
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    R.string.please_select_request, Toast
                        .LENGTH_SHORT
                ).show()
            }
        }
    }

    fun getServerDateFromServerDate(serverDateTime: String): String {

        try {
            val locale: Locale = Locale.ENGLISH
            // The input pattern is a date and a 24-hour time joined by one space, with no fraction
            // and no zone. Locale.ENGLISH keeps the parsed and printed digits ASCII whatever
            // locale the device uses.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
            // 'T' and 'Z' are quoted literals, so no zone conversion happens. Both formats use the
            // same default time zone, and the output repeats the input's wall-clock fields with
            // ".000" milliseconds and a literal Z, e.g. a time of 13:45:09 comes back as
            // ...T13:45:09.000Z.
            val df_server = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)

            // Strip leading and trailing whitespace and control characters
            var startTrimFlag = true
            // This follows the same rule as String.trim(). The first phase advances start past
            // blank characters, and after the first kept character the second phase moves end
            // back. Input that is all blank ends with start equal to end + 1.
            var start = 0
            var end = serverDateTime.length - 1
            while (start <= end) {
                val index = if (startTrimFlag) start else end
                // Every code from 0 to 32 matches, so tabs, newlines and NULs are removed along
                // with spaces.
                val match = serverDateTime[index].code <= ' '.code
                if (startTrimFlag) {
                    if (!match) {
                        startTrimFlag = false
                    } else start++
                } else {
                    if (!match) break
                    end--
                }
            }
            // The end index is exclusive, hence end + 1. For empty input end is -1, the loop never
            // runs, and this yields "".
            val pass = serverDateTime.subSequence(start, end + 1).toString()

            // parse(String) only needs a date at the start of the text, so characters after the
            // seconds are ignored. Parsing is lenient by default, so out-of-range fields roll
            // over, e.g. minute 61 becomes one minute past the next hour. Empty or non-matching
            // text throws and is caught below.
            val SERVER_DATE = sdf.parse(pass)
            return df_server.format(SERVER_DATE)

        } catch (e: Exception) {
            // On any failure the original, untrimmed input is returned, so a caller can get back
            // the input format rather than the output one.
            return serverDateTime
        }
    }
}
