/*
 * One callback that hands over a nullable dialog, the clicked View and an optional Bundle.
 */
package com.valvinex.app.callbacks

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

interface OnDialogItemClickListener {
    fun onDialogItemClick(dialogInterface: DialogInterface?, v: View, bundle: Bundle?)
}
