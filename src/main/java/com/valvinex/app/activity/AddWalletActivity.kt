package com.valvinex.app.activity

import android.os.Bundle
import com.valvinex.app.R
import com.valvinex.app.callbacks.OnBackImageListner
import com.valvinex.app.config.Constant
import com.valvinex.app.fragment.WalletFragment

/**
 * The star-point wallet opened from the drawer menu, in the layout NewProfileSubActivity uses; the
 * wallet's back arrow closes the screen.
 */
class AddWalletActivity : BaseActivity(), OnBackImageListner {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_profile_sub)
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameForFragment, WalletFragment().newInstance(false), Constant.NewProfileSubActivity)
            .commit()
    }

    override fun ChangeImage(dismiss: String) {
        onBackPressed()
    }

    override fun onBackFromDashboard() {}
}
