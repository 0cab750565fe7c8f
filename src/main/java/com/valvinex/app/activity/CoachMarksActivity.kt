package com.valvinex.app.activity

import android.os.Bundle
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.launchClearDrawerData
import com.valvinex.app.dataManager.response.Card
import kotlinx.android.synthetic.main.activity_coach_marks.*

/**
 * Coach marks shown once after an update, on the way to DrawerActivity: a tap (or back) goes on
 * to the drawer with the extras this screen was started with.
 */
class CoachMarksActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coach_marks)
        ivCoach.setOnClickListener { openDrawer() }
    }

    override fun onBackPressed() {
        openDrawer()
    }

    @Suppress("UNCHECKED_CAST")
    private fun openDrawer() {
        PreferenceHelper.instance.setKeyOnUpdate(false)
        val cards = intent.getSerializableExtra(Constant.CARDS) as? ArrayList<Card> ?: ArrayList()
        launchClearDrawerData(DrawerActivity::class.java, intent.getBooleanExtra(Constant.FROM_LANGUAGE, false), cards)
    }
}
