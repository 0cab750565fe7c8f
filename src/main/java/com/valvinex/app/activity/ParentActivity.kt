package com.valvinex.app.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the profile screen (NewProfileActivity), which sets its own layout and fragments.
 */
open class ParentActivity : AppCompatActivity()
