/*
 * Lists the user's additional profile questions, taken from EditProfileDataSingleton and sorted by
 * order, above a button that opens ProfileQuestionsActivity. The data is reread and the list
 * rebuilt on every onResume, so coming back from that activity refreshes it. The button, and also
 * any question click, disables the button before launching, and onResume enables it again, which
 * stops double launches. The class also acts as a bottom-sheet listener, where a positive click
 * logs out for a session-expired dialog.
 */
package com.valvinex.app.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.activity.ProfileQuestionsActivity
import com.valvinex.app.adapter.AddMoreProfileQuestionAdapter
import com.valvinex.app.callbacks.OnQuestionClick
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.launch
import com.valvinex.app.dataManager.EditProfileDataSingleton
import com.valvinex.app.dataManager.response.GetProfileQuestionsNew
import com.valvinex.question.common.BootomSheet_ButtonClick

class NewProfileMoreDetailsFragment : BaseFragment(), BootomSheet_ButtonClick,
    OnQuestionClick {
    private lateinit var rootView: View
    /**
     * Filled only by newInstance on the receiver, which returns the same instance on repeated
     * calls.
     */
    private var frag: NewProfileMoreDetailsFragment? = null

    /**
     * Chooses the button label in setAdapter: edit_info when true, add_info otherwise.
     */
    var isAllCompleted = false


    //add more questin adapter
    private lateinit var questionTemplateAdapter: AddMoreProfileQuestionAdapter
    private var profileQuestionsNew = ArrayList<GetProfileQuestionsNew>()

    var isApiCalled = false
    /**
     * Only when this equals Constant.SESSION_EXPIRED does positiveBtnClicked act.
     */
    var dialogFor: String = ""

    private fun initView() {
        // The flag-taking Html.fromHtml needs API 24 (N), so older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) view?.findViewById<AppCompatTextView>(R.id.tvMoreTitle)?.text = Html.fromHtml(Utils.getStaticString(Utils.ADDITIONAL_PROFILE_SCREEN_MESSAGE),  Html.FROM_HTML_MODE_COMPACT) else view?.findViewById<AppCompatTextView>(R.id.tvMoreTitle)?.text = Html.fromHtml(Utils.getStaticString(Utils.ADDITIONAL_PROFILE_SCREEN_MESSAGE))
        // Disabling first blocks a second tap from starting the activity twice; onResume
        // re-enables the button.
        view?.findViewById<AppCompatButton>(R.id.btnAddMoreProfileQtn)?.setOnClickListener {
            view?.findViewById<AppCompatButton>(R.id.btnAddMoreProfileQtn)?.isEnabled=false
            view?.findViewById<AppCompatButton>(R.id.btnAddMoreProfileQtn)?.isClickable=false
            launch(this,ProfileQuestionsActivity::class.java)
        }
    }
    fun newInstance(): NewProfileMoreDetailsFragment {
        if (frag == null) {
            frag = NewProfileMoreDetailsFragment()

        }
        return frag!!
    }

    /**
     * Runs after onCreateView, so the view lookups in initView find the title and button.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Keeps this instance, with its fields, across configuration changes instead of recreating
        // it.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_new_profile_more_details, container, false)
        rootView = view
        return rootView
    }

    /**
     * Asks ProfileQuestionsActivity to open at the tapped item by sending KEY_SPECIFIC as true
     * along with its position.
     */
    override fun onQuestionClick(question: String, pos: Int) {
        view?.findViewById<AppCompatButton>(R.id.btnAddMoreProfileQtn)?.isEnabled=false
        view?.findViewById<AppCompatButton>(R.id.btnAddMoreProfileQtn)?.isClickable=false
        val intent = Intent(requireActivity(), ProfileQuestionsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        intent.putExtra(Constant.KEY_SPECIFIC, true)
        intent.putExtra(Constant.KEY_SPECIFIC_POSITION, pos)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so answers changed in ProfileQuestionsActivity appear once it
        // closes.
        profileQuestionsNew = EditProfileDataSingleton.getprofileQuestionsNew()
        isAllCompleted = EditProfileDataSingleton.getisAllCompleted()
        setAdapter()
        // Undoes the disabling done in initView and onQuestionClick.
        view?.findViewById<AppCompatButton>(R.id.btnAddMoreProfileQtn)?.isEnabled=true
        view?.findViewById<AppCompatButton>(R.id.btnAddMoreProfileQtn)?.isClickable=true
    }

    override fun negativeBtnClicked() {
    }

    override fun positiveBtnClicked() {
        if (dialogFor.equals(Constant.SESSION_EXPIRED)) {
            doLogout(this)
        }
    }

    override fun onScreenTouch() {
    }

    /**
     * Skipped when the fragment is detached, because requireActivity below would throw.
     */
    fun setAdapter(){
        if (activity != null){
            profileQuestionsNew = EditProfileDataSingleton.getprofileQuestionsNew()
            isAllCompleted = EditProfileDataSingleton.getisAllCompleted()
            if (isAllCompleted){
                view?.findViewById<AppCompatButton>(R.id.btnAddMoreProfileQtn)?.setText(R.string.edit_info)
            }else{
                view?.findViewById<AppCompatButton>(R.id.btnAddMoreProfileQtn)?.setText(R.string.add_info)
            }

            // Sorts in place the list read just above, ascending by order. For example, orders 3,
            // 1, 2 become 1, 2, 3, and equal orders keep their relative position because sortBy is
            // stable.
            profileQuestionsNew.sortBy {
                it.order
            }
            // A new adapter is built on each call, so the list always reflects the latest read.
            questionTemplateAdapter = AddMoreProfileQuestionAdapter(requireActivity(), profileQuestionsNew,this)
            val mLayoutManager = LinearLayoutManager(activity)
            mLayoutManager.orientation = RecyclerView.VERTICAL
            view?.findViewById<RecyclerView>(R.id.rvProfileMoreQuestion)?.layoutManager = mLayoutManager
            view?.findViewById<RecyclerView>(R.id.rvProfileMoreQuestion)?.itemAnimator = DefaultItemAnimator()
            view?.findViewById<RecyclerView>(R.id.rvProfileMoreQuestion)?.addItemDecoration(ItemOffsetDecoration(requireActivity(), R.dimen.dimen_0_dp))
            view?.findViewById<RecyclerView>(R.id.rvProfileMoreQuestion)?.setAdapter(questionTemplateAdapter)
        }
    }
}
