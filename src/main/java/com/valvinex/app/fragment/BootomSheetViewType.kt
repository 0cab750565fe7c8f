package com.valvinex.app.fragment

/**
 * The button rows of a bottom sheet; BUTTON_LOW_TYPE shows all three buttons below the content.
 */
enum class BootomSheetViewType {
    BUTTON_LOW_TYPE
}
