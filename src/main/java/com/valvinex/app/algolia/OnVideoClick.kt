/*
 * Callback that hands the picked Video to whoever handles the tap.
 */
package com.valvinex.app.algolia

interface OnVideoClick {
    fun onVideoClick(video: Video)
}
