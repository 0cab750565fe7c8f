/*
 * Stand-in for InstantSearch Android 2.x connections (com.algolia.instantsearch.core.connection):
 * a link between two parts (searcher, filter state, view) that is made on connect and undone on
 * disconnect, and a handler that holds several.
 */
package com.algolia.instantsearch.core.connection

interface Connection {
    val isConnected: Boolean
    fun connect()
    fun disconnect()
}

abstract class ConnectionImpl : Connection {
    override var isConnected = false
        protected set

    override fun connect() {
        isConnected = true
    }

    override fun disconnect() {
        isConnected = false
    }
}

/** A connection that puts a listener on a list while connected; onConnect runs after it is put. */
fun <L> MutableList<L>.connectionOf(listener: L, onConnect: () -> Unit = {}): Connection = object : ConnectionImpl() {
    override fun connect() {
        super.connect()
        this@connectionOf += listener
        onConnect()
    }

    override fun disconnect() {
        super.disconnect()
        this@connectionOf -= listener
    }
}

/** Connects each connection it is given, and disconnects them all on clear. */
class ConnectionHandler(vararg connections: Connection) {
    val connections = mutableListOf<Connection>()

    init {
        connections.forEach { plusAssign(it) }
    }

    operator fun plusAssign(connection: Connection) {
        connection.connect()
        connections += connection
    }

    fun clear() {
        connections.forEach { it.disconnect() }
        connections.clear()
    }
}
