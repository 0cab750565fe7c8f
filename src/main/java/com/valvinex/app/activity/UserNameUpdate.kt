/*
 * Declares a one-method callback interface that takes no arguments and returns nothing.
 */
package com.valvinex.app.activity

interface UserNameUpdate {

        fun setUserNameUpdate()
}
