package com.valvinex.app.config

enum class Currancy(val symbol:String){
    /**
     * The unicode escape yields the rupee sign character in symbol.
     */
    INR("\u20B9");
}
