package com.valvinex.app.dataManager.response

// profile page answers param class

data class GetProfileAnswers (
    var id : Int,
    var question: String,
    var answer: java.util.ArrayList<HashMap<String,String>>)
