/*
 * Two scaling modes, crop or fit, with no behavior of their own.
 */
package com.valvinex.app.config

enum class ScalingLogic {
    CROP, FIT
}
