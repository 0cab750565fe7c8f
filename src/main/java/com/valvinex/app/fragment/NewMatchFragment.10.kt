package com.valvinex.app.fragment

import android.text.Editable
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.config.hideKeyboard
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlin.jvm.internal.Ref

class NewMatchFragment : BaseFragment(), View.OnClickListener,
    BootomSheet_ButtonClick {

    private fun bottomSheetToRequest(){
        val view = layoutInflater.inflate(R.layout.bottomsheet_dialog, null)
        val textViewTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
        val flexboxLayout = view.findViewById<FlexboxLayout>(R.id.flexbox)

        val title = "<strong>"+getString(R.string.match_with)+"\t</strong>"
        val name = "<strong>${selectedUserLocalData.fullName}?"+"</strong>"
        textViewTitle.text = Html.fromHtml(title+name, FROM_HTML_MODE_LEGACY)

        initUI(flexboxLayout)

        // Throws on the next line if the fragment has no context, so this must only run while the
        // fragment is attached.
        val dialog = context?.let { BottomSheetDialog(it) }
        dialog!!.setContentView(view)

        val firstBtn = view.findViewById<AppCompatButton>(R.id.buttonFirst)
        val secondBtn = view.findViewById<AppCompatButton>(R.id.buttonSecond)
        val thirdBtn = view.findViewById<AppCompatButton>(R.id.buttonThird)

        UtilityMethod.hideShowButton(BootomSheetViewType.BUTTON_LOW_TYPE, firstBtn, secondBtn, thirdBtn)

        // One flag per button, shared by all three click handlers so each handler can read the
        // other two.
        val isDoneFirstAsync = Ref.BooleanRef()
        val isDoneSecondAsync = Ref.BooleanRef()
        val isDoneThirdAsync = Ref.BooleanRef()

        firstBtn.setOnClickListener {
            // Each handler receives its own flag first and the other two after it, in rotated
            // order: first, second, third.
            onBottomSheetOptionFirst(isDoneFirstAsync, dialog,
                this@NewMatchFragment, isDoneSecondAsync, isDoneThirdAsync,it)
        }

        secondBtn.setOnClickListener {
            onBottomSheetOptionSecond(isDoneSecondAsync, dialog,
                this@NewMatchFragment, isDoneThirdAsync, isDoneFirstAsync, it)
        }
        thirdBtn.setOnClickListener {
            onBottomSheetOptionThird(isDoneThirdAsync, dialog,
                this@NewMatchFragment, isDoneFirstAsync, isDoneSecondAsync,it)
        }
        // Touches outside the sheet and the back button will not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }



    private fun initUI(flexboxLayout: FlexboxLayout) {
        // The "in common" label comes first, followed by each entry from getKotlinList in bold.
        flexboxLayout.justifyContent =  JustifyContent.CENTER

        val tvInCommon = AppCompatTextView(requireContext())
        tvInCommon.layoutParams = FlexboxLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        tvInCommon.text = getString(R.string.in_common)+"\t"
        tvInCommon.setTextAppearance(R.style.description_normal)
        flexboxLayout.addView(tvInCommon)

        val kotlinList = getKotlinList(selectedUserLocalData)

        kotlinList.forEach {
            val tvNew = AppCompatTextView(requireContext())
            tvNew.layoutParams = FlexboxLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            tvNew.text = it
            tvNew.setTextAppearance(R.style.description_normal_bold)
            flexboxLayout.addView(tvNew)
        }
    }
    private fun getKotlinList(itemResponse: ItemResponse?): ArrayList<String> {
        val kotlinList =  arrayListOf<String>()

        // forEach returns Unit, so the fallback runs only when itemResponse or its dailyTaskList
        // is null. An empty task list adds nothing here.
        itemResponse?.dailyTaskList?.forEach{
            // Throws if any task has a null questionsOptionList. Only the first selected option of
            // each task is taken, and tasks with none add nothing.
            val firstItem: QuestionsOption? = it.questionsOptionList!!.firstOrNull{ option ->
                option.isSelected }
            firstItem?.let { outPut ->
                kotlinList.add(outPut.option_value)
            }
        }  ?: kotlin.run {

            if(!itemResponse?.location.isNullOrEmpty()){
                kotlinList.add(itemResponse?.location.toString())
            } else{
                kotlinList.add(getString(R.string.no_location_title))
            }
        }


        // Favourites are appended after the selected values or the location entry. As above, the
        // fallback runs only for a null response or task list.
        itemResponse?.dailyTaskList?.forEach{
            val firstItem: QuestionsOption? = it.questionsOptionList!!.firstOrNull{ option ->
                option.is_favorite }
            firstItem?.let { outPut ->
                kotlinList.add(outPut.option_value)
            }
        } ?: kotlin.run {
            kotlinList.add(getString(R.string.not_available))
        }

        // Two removals at index 2 keep the first two entries and drop the next two, so [a, b, c,
        // d, e] becomes [a, b, e]. A list of three becomes two, and a list of two or fewer is
        // unchanged.
        if(kotlinList.size > 2){
            kotlinList.removeAt(2)
        }
        if(kotlinList.size > 2){
            kotlinList.removeAt(2)
        }
        return kotlinList
    }


    override fun positiveBtnClicked() {

    }

    override fun negativeBtnClicked() {}

    override fun onScreenTouch() {}


    /**
     * Requires the fragment's view to exist; every lookup throws before the view is created or
     * after it is destroyed.
     */
    fun showHideDetailAdd(showDetails: Boolean) {
        if (showDetails) {
            hideKeyboard()
            view!!.findViewById<NestedScrollView>(R.id.scrollAdd).visibility = View.GONE
            view!!.findViewById<NestedScrollView>(R.id.scrollDetials).visibility =
                View.VISIBLE
        } else {
            // Hiding the details clears the search field and the three result fields, so stale
            // results do not remain.
            view!!.findViewById<NestedScrollView>(R.id.scrollAdd).visibility =
                View.VISIBLE
            view!!.findViewById<AppCompatTextView>(R.id.tvSearchName).text = ""
            view!!.findViewById<AppCompatTextView>(R.id.tvSearchPhone).text = ""
            view!!.findViewById<AppCompatTextView>(R.id.tvSearchEmail).text = ""
            view!!.findViewById<AppCompatEditText>(R.id.edtSearch).setText("")
            view!!.findViewById<NestedScrollView>(R.id.scrollDetials).visibility =
                View.GONE
        }
    }


    inner class EditAddTextChangeListener(editText: AppCompatEditText) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Any text hides the no-result, close and details views and shows the add list. Empty
            // text only brings back the hint and leaves the other views as they were.
            if(s.isNotEmpty()){
                view!!.findViewById<AppCompatTextView>(R.id.tvHintSearch).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llNoResult).visibility = View.GONE
                view!!.findViewById<NestedScrollView>(R.id.scrollAdd).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.ivClose).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.ivSearch).visibility = View.VISIBLE
                view!!.findViewById<NestedScrollView>(R.id.scrollDetials).visibility = View.GONE
            } else{
                view!!.findViewById<AppCompatTextView>(R.id.tvHintSearch).visibility = View.VISIBLE
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }


    companion object{
        /**
         * These three forward their arguments unchanged, in the order they were received.
         */
        private fun onBottomSheetOptionFirst(
            isDoneAsync : Ref.BooleanRef, dialog : BottomSheetDialog,
            view : NewMatchFragment,
            isDoneAsync1 : Ref.BooleanRef, isDoneAsync2 : Ref.BooleanRef, it : View
        ) {
            bottomSheetToRequestLambda14(isDoneAsync, dialog, view, isDoneAsync1, isDoneAsync2, it)
        }

        private fun onBottomSheetOptionThird(
            isDoneAsync : Ref.BooleanRef, dialog : BottomSheetDialog,
            view : NewMatchFragment,
            isDoneAsync1 : Ref.BooleanRef, isDoneAsync2 : Ref.BooleanRef, it : View
        ) {
            bottomSheetToRequestLambda16(isDoneAsync, dialog, view, isDoneAsync1, isDoneAsync2, it)
        }

        private fun onBottomSheetOptionSecond(
            isDoneAsync : Ref.BooleanRef, dialog : BottomSheetDialog,
            view : NewMatchFragment,
            isDoneAsync1 : Ref.BooleanRef, isDoneAsync2 : Ref.BooleanRef, it : View
        ) {
            bottomSheetToRequestLambda15(isDoneAsync, dialog, view, isDoneAsync1, isDoneAsync2, it)
        }
    }

}
