/*
 * Database-operation callback whose success, success-with-data and failure handlers all take no
 * action.
 */
package com.valvinex.app.activity.drawer

import com.valvinex.app.callbacks.OnDataBaseOpration

class InsertTemplateQuestionCallback : OnDataBaseOpration {
    override fun onSuccess() {

    }

    override fun onSuccessWithData(cardsList: List<Any>) {

    }

    override fun onFail() {

    }

}
