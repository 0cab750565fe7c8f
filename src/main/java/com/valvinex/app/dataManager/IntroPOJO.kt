/*
 * Data class pairing an Int image with text; equality compares both.
 */
package com.valvinex.app.dataManager

data class IntroPOJO(var introImage: Int, var introText: String)
