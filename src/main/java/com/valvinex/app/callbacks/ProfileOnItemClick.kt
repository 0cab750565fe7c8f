/*
 * One callback that receives a whole LinkedProfileData item rather than an index.
 */
package com.valvinex.app.callbacks

import com.valvinex.app.dataManager.response.LinkedProfileData

interface ProfileOnItemClick {
    fun onItemClick(pos:LinkedProfileData)
}
