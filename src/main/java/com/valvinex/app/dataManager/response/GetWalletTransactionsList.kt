/*
 * Holds one wallet transaction as plain fields. The snake_case names carry no serialized-name
 * annotations, so any mapper that fills this class must match those names exactly.
 */
package com.valvinex.app.dataManager.response

data class GetWalletTransactionsList(var id: Int, var created_ts: String,
                                     var updated_ts: String, var value: Int,
                                     var type: Int, var running_balance: Int,
                                     var remark: String, var wallet: Int,
                                     var extra_data: ExtraValue, var tx_remark: String,
                                     var content_object: String)
