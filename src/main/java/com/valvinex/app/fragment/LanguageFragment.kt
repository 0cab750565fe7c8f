/*
 * Shows a language picker with two fixed entries, English and Hindi, and marks the one stored on
 * the saved user as selected. onCreateView inflates the layout, wires the profile row and the list
 * in initView, and then fills the shared languageList that backs the adapter. Tapping a row that
 * is not selected flips the selection flags, stores the new language id, sends analytics events
 * and launches HangonActivity with the id. If there is no connection, the launch waits until the
 * retry button of the offline dialog is pressed.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrimex.smartoffice.adapter.LanguageAdapter
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.activity.HangonActivity
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.RecyclerItemClickListener
import com.valvinex.app.clevertap.changeLanguage
import com.valvinex.app.clevertap.viewMultiProfileSelected
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.launch
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.dataManager.response.LanguageListResponse
import com.valvinex.app.firebase.analytics.changeLanguage
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected
import de.hdodenhof.circleimageview.CircleImageView

class LanguageFragment : BaseFragment() {

    /**
     * Holds the instance that newInstance hands back, so repeated calls on the same object return
     * one cached fragment.
     */
    private var frag: LanguageFragment? = null

    private lateinit var languageAdapter: LanguageAdapter

    /**
     * Shared by the adapter and the selection logic; items are replaced in place, so the adapter
     * keeps reading the same list object.
     */
    private var languageList = arrayListOf<LanguageListResponse>()

    private lateinit var rootView: View

    /**
     * Needs rootView to be inflated first, and must run before getLocallyLanguageList because that
     * method uses the lateinit languageAdapter.
     */
    private fun initView() {
        setUserImage()

        rootView.findViewById<AppCompatTextView>(R.id.tvUserName).text =
            PreferenceHelper.getInstance().user.name

        rootView.findViewById<LinearLayout>(R.id.linearProfile).setOnClickListener {
            val user = PreferenceHelper.getInstance().user
            // profile_count is text, so the empty check comes before toInt; "3" opens profile
            // selection, while "1" or an empty value opens NewProfileActivity, and non-numeric
            // text would throw from toInt.
            if (!TextUtils.isEmpty(user.profile_count) && user.profile_count.toInt() > 1) {
                // Blocks repeat taps while profile selection opens; onResume makes the row
                // clickable again.
                rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = false

                // Analytical Call
                BaseApplication.getInstance().fireBaseAnalyticalAPI.viewMultiProfileSelected("Language Screen")
                BaseApplication.getInstance().cleverTapAPI.viewMultiProfileSelected("Language Screen")

                launch(ProfileSelectionActivity::class.java)
            } else {
                launch(NewProfileActivity::class.java)
            }
        }

        languageAdapter = LanguageAdapter(requireActivity(), languageList)

        val linearLayoutManager = LinearLayoutManager(requireActivity())
        // Lays the rows out top to bottom, with a 5 dp offset between items added below.
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rootView.findViewById<RecyclerView>(R.id.rvLanguage).layoutManager =
            linearLayoutManager
        rootView.findViewById<RecyclerView>(R.id.rvLanguage).itemAnimator = DefaultItemAnimator()
        rootView.findViewById<RecyclerView>(R.id.rvLanguage)
            .addItemDecoration(ItemOffsetDecoration(requireActivity(), R.dimen.dimen_5_dp))
        rootView.findViewById<RecyclerView>(R.id.rvLanguage).adapter = languageAdapter

        rootView.findViewById<RecyclerView>(R.id.rvLanguage).addOnItemTouchListener(
            RecyclerItemClickListener(requireActivity(),
                rootView.findViewById(R.id.rvLanguage),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onLongItemClick(view: View, position: Int) {}

                    override fun onItemClick(view: View, position: Int) {
                        try {
                            // A tap on the row that is already selected does nothing, so the
                            // language is not reapplied. Any exception, such as an index that is
                            // out of range, is only printed.
                            if (!languageAdapter.isSelected(position)) {
                                selectLanguage(languageList[position].id)
                                setLanguage(languageList[position].id)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }))
    }

    private fun getAndSaveUserData(languageId: Int) {
        val user = PreferenceHelper.getInstance().user
        user.language = languageId

        PreferenceHelper.getInstance().saveUser(user)
        if (languageId == Constant.LANGUAGE_ID_ENGLISH) {
            PreferenceHelper.getInstance().setLocale(Constant.LANGUAGE_LOCALE_ENGLISH)
        } else {
            PreferenceHelper.getInstance().setLocale(Constant.LANGUAGE_LOCALE_HINDI)
        }
        PreferenceHelper.getInstance().setLanguageLocal(requireActivity())
        updateStrings()
        (activity as DrawerActivity).updateStrings()
    }

    private var isFilterOn = false
    /**
     * Rebuilds every row so that only items whose id equals languageId are flagged true. For
     * example, with [English, Hindi] and the Hindi id, index 0 becomes false and index 1 becomes
     * true.
     */
    private fun selectLanguage(languageId: Int) {
        if (languageList.size > 0) {
            for (i in languageList.indices) {
                if (languageList[i].id == languageId) {
                    languageList[i] = LanguageListResponse(
                        languageList[i].id,
                        languageList[i].value,
                        true
                    )
                    // The language preference is written only for the matching row, so an id that
                    // matches no row changes no stored value.
                    PreferenceHelper.getInstance().setLanguage(languageList[i].id)

                    // Each analytics call gets the chosen id and the id of the other of the two
                    // languages.
                    if (languageList[i].id == Constant.LANGUAGE_ID_ENGLISH) {
                        BaseApplication.getInstance().fireBaseAnalyticalAPI.changeLanguage(
                            languageList[i].id,
                            Constant.LANGUAGE_ID_HINDI
                        )
                        BaseApplication.getInstance().cleverTapAPI.changeLanguage(
                            languageList[i].id,
                            Constant.LANGUAGE_ID_HINDI
                        )
                    } else {
                        BaseApplication.getInstance().fireBaseAnalyticalAPI.changeLanguage(
                            languageList[i].id,
                            Constant.LANGUAGE_ID_ENGLISH
                        )

                        BaseApplication.getInstance().cleverTapAPI.changeLanguage(
                            languageList[i].id,
                            Constant.LANGUAGE_ID_ENGLISH
                        )
                    }

                } else {
                    languageList[i] = LanguageListResponse(
                        languageList[i].id,
                        languageList[i].value,
                        false
                    )
                }
            }
        }
        // Refreshes the list even when it is empty or nothing matched.
        languageAdapter.notifyDataSetChanged()
    }

    private fun setLanguage(languageId: Int) {
        // When offline, the retry callback launches the same bundle without checking the
        // connection again.
        if (NetInfo.isInternetConnected(requireActivity())) {
            val bundle = Bundle()
            bundle.putBoolean(Constant.FROM_LANGUAGE, true)
            bundle.putInt(Constant.LANGUAGE_ID, languageId)
            launchWithData(HangonActivity::class.java, bundle)
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    val bundle = Bundle()
                    bundle.putBoolean(Constant.FROM_LANGUAGE, true)
                    bundle.putInt(Constant.LANGUAGE_ID, languageId)
                    launchWithData(HangonActivity::class.java, bundle)

                }
            })
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This order matters: initView creates the adapter, and getLocallyLanguageList then
        // notifies it and applies the stored selection.
        rootView = inflater.inflate(R.layout.fragment_language, container, false)
        initView()
        getLocallyLanguageList()
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dismisses any open keyboard once the view is torn down.
        hideKeyboard()
    }

    override fun onScreenTouch() {
    }

    fun newInstance(): LanguageFragment {
        if (frag == null) {
            frag = LanguageFragment()
        }
        return frag as LanguageFragment
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the heading text and the profile row each time the screen returns. The host
        // must be a DrawerActivity, or these casts throw.
        updateStrings()
        rootView.findViewById<LinearLayout>(R.id.linearProfile).isClickable = true
        if (NetInfo.isInternetConnected(requireActivity())) {
            (activity as DrawerActivity).getAskQuestionTemplate()
        }
        (activity as DrawerActivity).updateStrings()
    }

    /**
     * Replaces the contents of container_frag and adds the change to the back stack under tag.
     * Failures such as a detached fragment, where requireActivity throws, are only printed.
     */
    @Suppress("SameParameterValue")
    fun setFragment(selectedFragment: Fragment, tag: String) {
        try {
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container_frag, selectedFragment, tag)
            fragmentTransaction.addToBackStack(tag)
            fragmentTransaction.commit()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onBackPress() {
        // Going back swaps in the settings screen rather than popping the back stack.
        setFragment(SettingFragment().newInstance(), Constant.settingFragment)
    }

    /**
     * Clearing first keeps two entries when the view is created again. Both start unselected until
     * selectLanguage marks the user's language.
     */
    private fun getLocallyLanguageList() {
        languageList.clear()
        languageList.add(
            LanguageListResponse(
                Constant.LANGUAGE_ID_ENGLISH,
                getString(R.string.title_english),
                false
            )
        )
        languageList.add(
            LanguageListResponse(
                Constant.LANGUAGE_ID_HINDI,
                getString(R.string.title_hindi),
                false
            )
        )
        languageAdapter.notifyDataSetChanged()
        // Throws if the saved user has no language, because of the non-null assertion.
        selectLanguage(PreferenceHelper.getInstance().user.language!!)
    }

    private fun updateStrings() {
        // Reloads the heading through getString, so it follows the current locale after a change.
        rootView.findViewById<AppCompatTextView>(R.id.tvSelectLanguage).text =
            getString(R.string.languages)
    }

    fun setUserImage() {
        val user = PreferenceHelper.getInstance().user
        // Passes both image views to loadUserProfileImage along with the saved user's image value.
        rootView.findViewById<CircleImageView>(R.id.ivUserImage).loadUserProfileImage(
            user.image,
            rootView.findViewById<CircleImageView>(R.id.ivUserImage),
            rootView.findViewById<ImageView>(R.id.ivUserImage1)
        )
    }
}
