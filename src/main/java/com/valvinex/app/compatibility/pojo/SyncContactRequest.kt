package com.valvinex.app.compatibility.pojo

class SyncContactRequest {
    /**
     * Both lists stay null until set; the sync worker always sends an empty emails list.
     */
    var numbers: ArrayList<String>? = null
    var emails: ArrayList<String>? = null

}
