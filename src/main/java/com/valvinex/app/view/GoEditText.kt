/*
 * Extends AppCompatEditText to intercept the text context menu actions. After the standard cut,
 * copy or paste has run, a paste calls onUpdate on every registered listener in the order they
 * were added, while the cut and copy hooks do nothing.
 */
package com.valvinex.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.valvinex.app.callbacks.GoEditTextListener

//detects paste events and notifies the registered listeners
class GoEditText : AppCompatEditText {

    /**
     * Duplicates are allowed, so a listener added twice is notified twice.
     */
    internal var listeners: ArrayList<GoEditTextListener> = ArrayList()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun addListener(listener: GoEditTextListener) {
        try {
            this.listeners.add(listener)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The default action runs first, so listeners see the text after the paste.
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.cut -> onTextCut()
            android.R.id.paste -> onTextPaste()
            android.R.id.copy -> onTextCopy()

        }
        // Returns the default result unchanged, so whether the menu item was handled is not
        // altered by the hooks.
        return consumed
    }

    fun onTextCut() {

    }

    fun onTextPaste() {
        for (listener in listeners) {
            listener.onUpdate()
        }
    }

    fun onTextCopy() {

    }


}
