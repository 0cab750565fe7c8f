package com.valvinex.app.dataManager

/**
 * iconImg stays -1 until an image is assigned.
 */
class ExpandedMenuModel {
    // menu icon name
    var iconName: String = ""

    // menu icon img
    var iconImg = -1
}
