/*
 * One callback that passes offer code, amount and discount, all three as unparsed Strings.
 */
package com.valvinex.app.callbacks

interface OnOfferApply {
     fun onApplyClick(offerCode:String,amount:String,discount:String)
}
