package com.valvinex.app.config

enum class Currancy(val symbol:String){
    /**
     * The doubled backslash keeps the escape sequence as literal text in symbol.
     */
    INR("\\u20B9");
}
