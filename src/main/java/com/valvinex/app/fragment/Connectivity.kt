package com.valvinex.app.fragment

import com.valvinex.app.config.NetInfo

/** InviteFragment's name for NetInfo (isConnectedFast). */
typealias Connectivity = NetInfo
