/*
 * Holds just a code and its verification id, both null until assigned.
 */
package com.valvinex.app.dataManager.request

class VerifySecondaryRequest (){
    var code: String? = null
    var verification_id: String? = null
}
