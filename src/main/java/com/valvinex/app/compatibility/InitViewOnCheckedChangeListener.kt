/*
 * A checked-state listener whose handler takes no action on any toggle.
 */
package com.valvinex.app.compatibility

import android.widget.CompoundButton

class InitViewOnCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    }

}
