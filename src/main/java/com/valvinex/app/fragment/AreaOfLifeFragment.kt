/*
 * Shows the areas of life stored in the local database as a three-column grid, and lets the user
 * open profile selection or profile creation from the profile header. onCreateView inflates the
 * layout and builds the adapter in initView over the fragment's own list. It then logs a screen
 * view and starts the database load, whose callback refills that same list and refreshes the
 * adapter. The header disables itself when it launches profile selection, and onResume enables it
 * again. Going back replaces the fragment container with the settings screen.
 */
package com.valvinex.app.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.adapter.AreaofLifeAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.clevertap.viewMultiProfileSelected
import com.valvinex.app.config.Constant
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.response.AreaofLifeResponse
import com.valvinex.app.firebase.analytics.viewInterest
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected
import com.valvinex.app.roomdb.viewModel.CardViewModel

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class AreaOfLifeFragment : BaseFragment() {

    /**
     * Cached by newInstance; as an instance field it is shared only by calls made on the same
     * fragment object.
     */
    private var frag: AreaOfLifeFragment? = null
    private var areaofLifeList: ArrayList<AreaofLifeResponse> = ArrayList()
    private lateinit var areaofLifeAdapter: AreaofLifeAdapter
    private lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_area_of_life, container, false)
        Log.d("Locale", PreferenceHelper.getInstance().locale)

        // initView has to run before getAreasFromDB, because the load callback uses the lateinit
        // adapter that initView assigns.
        initView()
        viewInterest(BaseApplication.getInstance().fireBaseAnalyticalAPI)
        getAreasFromDB()
        return rootView
    }

    /**
     * Loads the areas from the database asynchronously and puts them in the list handed to the
     * adapter in initView.
     */
    private fun getAreasFromDB() {
        CardViewModel.GetAreas(object : OnDataBaseOpration {
            override fun onSuccess() {}
            override fun onSuccessWithData(cardsList: List<Any>) {
                // The load finishes asynchronously; if the fragment has lost its activity by then,
                // the result is dropped.
                if (activity != null) {
                    // The contents of the existing list are replaced rather than the list itself,
                    // since that list object is the one given to the adapter.
                    areaofLifeList.clear()
                    // The callback's rows are treated as AreaofLifeResponse items without a
                    // per-element check.
                    areaofLifeList.addAll(cardsList as List<AreaofLifeResponse>)
                    areaofLifeAdapter.notifyDataSetChanged()
                }
            }

            override fun onFail() {}
        }).execute()
    }

    private fun initView() {
        setUserImage()
        areaofLifeAdapter = AreaofLifeAdapter(
            requireActivity(),
            areaofLifeList,
            rootView.findViewById(R.id.btnSave)
        )
        // Three columns are filled row by row, so seven areas give rows of 3, 3 and 1.
        val mLayoutManager = GridLayoutManager(requireActivity(), 3)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        rootView.findViewById<RecyclerView>(R.id.rvAreaofLife).layoutManager = mLayoutManager
        rootView.findViewById<RecyclerView>(R.id.rvAreaofLife).itemAnimator = DefaultItemAnimator()
        rootView.findViewById<RecyclerView>(R.id.rvAreaofLife).addItemDecoration(
            ItemOffsetDecoration(requireActivity(), R.dimen.dimen_5_dp)
        )

        rootView.findViewById<RecyclerView>(R.id.rvAreaofLife).adapter = areaofLifeAdapter

        rootView.findViewById<LinearLayout>(R.id.linearProfile).setOnClickListener {
            // More than one stored profile leads to profile selection; an empty count or a count
            // of 1 or less leads to creating a new profile. For example "3" goes to
            // ProfileSelectionActivity and "1" goes to NewProfileActivity.
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().user.profile_count)
                && Integer.parseInt(PreferenceHelper.getInstance().user.profile_count) > 1) {
                // Made unclickable so repeated taps can't launch selection twice; onResume makes
                // it clickable again when the user returns.
                rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = false
                viewMultiProfileSelected(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Area Of Life Screen")
                viewMultiProfileSelected(BaseApplication.getInstance().cleverTapAPI, "Area Of Life Screen")
                launch(this, ProfileSelectionActivity::class.java)
            } else {
                launch(this, NewProfileActivity::class.java)
            }

        }
    }

    override fun onScreenTouch() {

    }

    /**
     * Returns frag, creating it on the first call.
     */
    fun newInstance(): AreaOfLifeFragment {
        if (frag == null) {
            frag = AreaOfLifeFragment()
            return frag as AreaOfLifeFragment
        }
        return frag as AreaOfLifeFragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        Log.d("AreaOfLifeFragment", "onAttach")
    }

    /**
     * Replaces the content of container_frag and records the step on the back stack under tag.
     * Errors are only printed, leaving the current screen in place.
     */
    fun setFragment(
        selectedFragment: Fragment,
        tag: String
    ) {
        try {
            val fragmentManager = requireActivity().supportFragmentManager
            val fragTransaction = fragmentManager.beginTransaction()
            fragTransaction.replace(
                R.id.container_frag,
                selectedFragment,
                tag
            )
            // Adding to the back stack lets Back restore the replaced fragment.
            fragTransaction.addToBackStack(tag)
            fragTransaction.commit()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = true
    }
    public fun onBackPress() {
        // Goes to the settings screen, tagged with Constant.settingFragment, through setFragment,
        // so this screen stays on the back stack.
        setFragment(SettingFragment().newInstance()!!, Constant.settingFragment)
    }

    fun setUserImage(){
        // ivUserImage is passed twice, once as a plain view and once cast to CircleImageView, so
        // the layout must declare it as that type or the cast throws.
        loadUserProfileImage(rootView.findViewById(R.id.ivUserImage),PreferenceHelper.getInstance().user.image,rootView.findViewById(R.id.ivUserImage) as CircleImageView, rootView.findViewById(R.id.ivUserImage1) as ImageView)
    }
}
