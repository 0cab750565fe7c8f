/*
 * Hosts one profile sub-screen fragment, chosen by the string stored under Constant.imFor in the
 * intent's bundle extra. The choices are ask question, favourite or wallet. While open, it sets
 * the preference newProfileSubForBack to Constant.newProfileSubActivity and clears it to an empty
 * string on back. A ChangeImage callback from a fragment routes to the same back handling.
 */
package com.valvinex.app.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valvinex.app.R
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.fragment.FavouriteFragment
import com.valvinex.app.fragment.NewAskQuestionFragment
import com.valvinex.app.fragment.WalletFragment

class NewProfileSubActivity : BaseActivity(), OnBackImageListner {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_profile_sub)

        val bundle = intent!!.getBundleExtra(Constant.KEY_BUNDLE)
        val frofragme = bundle?.getString(Constant.imFor)
        PreferenceHelper.getInstance().newProfileSubForBack = Constant.newProfileSubActivity
        // If the bundle or its value is null, or matches none of the three, no fragment is added
        // and the frame stays empty.
        if (frofragme.equals(Constant.ask_Questions)) {
            this.setFragment(NewAskQuestionFragment(), Constant.newProfileSubActivity)
        } else if (frofragme.equals(Constant.favourite)) {
            this.setFragment(FavouriteFragment().newInstance(), Constant.newProfileSubActivity)
        } else if (frofragme.equals(Constant.wallet_tag)) {
            this.setFragment(WalletFragment().newInstance(false), Constant.newProfileSubActivity)
        }
    }

    /**
     * Replaces whatever sits in frameForFragment, so only one fragment is shown at a time. Any
     * exception from the transaction is printed and swallowed.
     */
    fun setFragment(selectedFragment: Fragment, tag: String) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frameForFragment, selectedFragment, tag)
            transaction.commit()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun ChangeImage(dismiss: String) {
        // Goes through onBackPressed so the preference flag is cleared as well.
        onBackPressed()
    }

    override fun onBackFromDashboard() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the activity starts finishing, resetting the flag that was set in onCreate.
        PreferenceHelper.getInstance().newProfileSubForBack = ""
    }
}
