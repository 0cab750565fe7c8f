/*
 * Shows a list of answer choices, passed in through the "DATA" argument, in a bottom sheet and
 * hands the ones the user picks back to the caller. onViewCreated reads the list, and initView
 * then wires it into an AnswersAdapter on the RecyclerView. The add button reads the adapter's
 * selection, sends it to onDialogItemClickListener in a Bundle under the same "DATA" key and
 * closes the sheet. The listener must be set before the button is tapped, or the tap does nothing.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.adapter.AnswersAdapter
import com.valvinex.app.callbacks.OnDialogItemClickListener
import com.valvinex.app.dataManager.response.GetPQAnsChoices1

import java.util.ArrayList

import retrofit2.Call

class AnswerBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {

    var interestAdapter: AnswersAdapter? = null
    var mCall: Call<ArrayList<GetPQAnsChoices1>>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_awnser_bottom_sheet_dialog, container, false)
    }

    var onDialogItemClickListener:OnDialogItemClickListener?=null
    /**
     * Kotlin already generates a setter for the property above, so this explicit one is renamed
     * for the JVM to avoid a clashing signature; Kotlin callers still write
     * setOnDialogItemClickListener.
     */
    @JvmName("setOnDialogItemClickListenerOf") fun setOnDialogItemClickListener(value: OnDialogItemClickListener?) { onDialogItemClickListener = value }
    private var answerList:ArrayList<GetPQAnsChoices1>?=null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initView, which dereferences answerList with !!. Without a "DATA"
        // list in the arguments, the sheet throws when it builds the adapter.
        if (arguments != null) {
            answerList = arguments?.getSerializable("DATA") as ArrayList<GetPQAnsChoices1>?
        }

        initView()
    }

    private fun initView() {
        requireView().findViewById<AppCompatButton>(R.id.btnAdd).setOnClickListener(this)
        interestAdapter= AnswersAdapter(requireActivity(),answerList!!)
        requireView().findViewById<RecyclerView>(R.id.rvAnswers).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvAnswers).addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.rvAnswers).adapter =interestAdapter
    }


    override fun onDestroy() {
        mCall?.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnAdd) {
            if (onDialogItemClickListener!=null) {
                // With nothing selected, the sheet stays open and shows a toast instead of calling
                // the listener.
                if (interestAdapter!!.getAllSelectedAnswers().size!=0) {
                    val b = Bundle()
                    b.putSerializable("DATA", interestAdapter!!.getAllSelectedAnswers())
                    onDialogItemClickListener!!.onDialogItemClick(dialog, v, b)
                    this.dismiss()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_select_atleast_one),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


}
