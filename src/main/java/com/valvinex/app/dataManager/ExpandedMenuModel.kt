package com.valvinex.app.dataManager

/**
 * iconImg stays -1 until an image is assigned.
 */
class ExpandedMenuModel {
    // menu icon name
    var iconName: String = ""
    @JvmName("setIconNameOf") fun setIconName(value: String) { iconName = value }

    // menu icon img
    var iconImg = -1
    @JvmName("setIconImgOf") fun setIconImg(value: Int) { iconImg = value }
}
