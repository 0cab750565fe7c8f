/*
 * Process-wide store for edit-profile data: three lists and a completion flag, each a public var
 * with matching get/set functions. Setters store the passed reference without copying, so the
 * caller and every later reader share one ArrayList, and a change made through either side is seen
 * by both. State lasts as long as the process, since nothing here resets it.
 */
package com.valvinex.app.dataManager

import com.valvinex.app.dataManager.response.GetProfileQuestionsNew
import com.valvinex.app.dataManager.response.Profile_percentage_bifurcation
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList

object EditProfileDataSingleton {
    var isAllCompleted:Boolean=false
    /**
     * Each list starts empty, so its getter returns a usable list even before any set call.
     */
    var profile_percentage_bifurcation: ArrayList<Profile_percentage_bifurcation> = arrayListOf()
    var profileQuestionsNew: ArrayList<GetProfileQuestionsNew> = arrayListOf()
    var questionListAskedByUser: ArrayList<QuestionModelList> = arrayListOf()

    fun getQtnAskedByUserList(): ArrayList<QuestionModelList> {
        return questionListAskedByUser
    }

    fun setQtnAskedByUserList(qtnList: ArrayList<QuestionModelList>) {
        questionListAskedByUser = qtnList
    }

    fun getisAllCompleted(): Boolean {
        return isAllCompleted
    }

    fun setisAllCompleted(isAllAnsCompleted: Boolean) {
        isAllCompleted = isAllAnsCompleted
    }

    fun getprofileQuestionsNew(): ArrayList<GetProfileQuestionsNew> {
        return profileQuestionsNew
    }

    fun setprofileQuestionsNew(profileQuestions: ArrayList<GetProfileQuestionsNew>) {
        profileQuestionsNew = profileQuestions
    }

    fun getprofile_percentage_bifurcation(): ArrayList<Profile_percentage_bifurcation> {
        return profile_percentage_bifurcation
    }

    fun setprofile_percentage_bifurcation(profilePercentageBifurcation: ArrayList<Profile_percentage_bifurcation>) {
        profile_percentage_bifurcation = profilePercentageBifurcation
    }
}
