/*
 * Process-wide flags recording whether the question and more tabs have already made their API
 * calls; both start false and stay set until changed.
 */
package com.valvinex.app.dataManager

object EditProfileFragmentSingleton {
    var questionTabApiCalled:Boolean=false
    var moreTabApiCalled:Boolean=false

    fun getmoreTabApiCalled(): Boolean {
        return moreTabApiCalled
    }

    fun setmoreTabApiCalled(isMoreTabApiCalled: Boolean) {
        moreTabApiCalled = isMoreTabApiCalled
    }

    fun getquestionTabApiCalled(): Boolean {
        return questionTabApiCalled
    }

    fun setquestionTabApiCalled(isQuestionTabApiCalled: Boolean) {
        questionTabApiCalled = isQuestionTabApiCalled
    }
}
