/*
 * Shows an offer's description as a vertical list of text rows. onCreate reads the description
 * string from the launching intent under Constant.OFFER_DESCRIPTION and splits it into lines, and
 * addItems turns each line into one row in the llDescription container.
 */
package com.valvinex.app.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valvinex.app.R
import com.valvinex.app.config.Constant

class OfferDetailActivity : BaseActivity() {

    private val TAG = OfferDetailActivity::class.java.simpleName

    /**
     * Inflates one item_offer_details row per entry and appends it to llDescription, so rows keep
     * the input order; for "a\nb" the screen shows rows "a" then "b", and a blank line gives an
     * empty row.
     */
    private fun addItems(listofDescription: List<String>) {

        for (i in listofDescription) {

            val lInflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
            val inflatedLayout = lInflater.inflate(
                R.layout.item_offer_details,
                null
            );

            Log.d("OFFERDETAIL",i.toString())
            //inflate each layout to parent layout
            val tvMessage=inflatedLayout.findViewById<AppCompatTextView>(R.id.tvMesssageOne)
            tvMessage.text=i
            findViewById<LinearLayout>(R.id.llDescription).addView(inflatedLayout)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_detail)
        findViewById<FloatingActionButton>(R.id.fabBackHowToRefer).setOnClickListener {
            onBackPressed()
        }

        // The extra must be present: if the intent lacks it, the !! throws and the screen never
        // opens.
        val stringExtra = intent.getStringExtra(Constant.OFFER_DESCRIPTION)!!
        val description = stringExtra.lines()
        Log.d("OFFERDETAIL SIZE", description.size.toString())
        if (description.size > 0)
            addItems(description)
    }

}
