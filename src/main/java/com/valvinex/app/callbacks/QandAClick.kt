/*
 * One callback that receives a sampleqanda Question item rather than an index position.
 */
package com.valvinex.app.callbacks

import com.valvinex.app.dataManager.response.sampleqanda.Question

interface QandAClick {
    fun onQandA(pos: Question)
}
