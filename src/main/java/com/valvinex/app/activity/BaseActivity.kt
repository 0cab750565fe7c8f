package com.valvinex.app.activity

import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * Base of the app's screens. layout names the screen's layout for subclasses that pass it in their
 * constructor; each subclass still calls setContentView itself.
 */
open class BaseActivity : AppCompatActivity() {

    open val layout: Int = 0

    fun getResColor(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
