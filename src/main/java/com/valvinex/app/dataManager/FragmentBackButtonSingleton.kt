/*
 * Process-wide flags for bottom-sheet visibility, an asked question and changed birth details,
 * reachable both as public vars and as get/set functions over the same fields; all start false.
 */
package com.valvinex.app.dataManager

object FragmentBackButtonSingleton {
var isBottomSheetOpen:Boolean=false
    var isQuestionAsked:Boolean=false
    var isBirthDetailsChanged:Boolean=false

    fun getIsBottomSheetOpen(): Boolean {
        return isBottomSheetOpen
    }

    fun setIsBottomSheetOpen(isOpened: Boolean) {
        isBottomSheetOpen = isOpened
    }

    fun getIsQuestionAsked(): Boolean {
        return isQuestionAsked
    }

    fun setIsQuestionASked(isChanged: Boolean) {
        isQuestionAsked = isChanged
    }

    fun getIsBirthDetailsChanged(): Boolean {
        return isBirthDetailsChanged
    }

    fun setIsBirthDetailsChanged(isChanged: Boolean) {
        isBirthDetailsChanged = isChanged
    }
}
