/*
 * Stand-in for the Firebase Realtime Database client (not served here), with only the members the
 * app calls: an in-memory tree shared by the whole process, kept as leaf paths. setValue stores (a
 * map for nodes with children; null removes); a single-value listener is called once with the
 * current value, a value listener now and after every change at or below its path until it is
 * removed. Callbacks run on the main thread; setValue is safe from any thread.
 */
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import java.util.TreeMap

class FirebaseDatabase private constructor() {
    private val leaves = TreeMap<String, Any>()
    private val listeners = ArrayList<Pair<String, ValueEventListener>>()

    fun getReference(path: String) = DatabaseReference(this, path)

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    internal fun read(path: String): Any? {
        leaves[path]?.let { return it }
        val node = HashMap<String, Any?>()
        for ((key, value) in leaves.tailMap("$path/")) {
            if (!key.startsWith("$path/")) break
            val parts = key.removePrefix("$path/").split("/")
            var map = node
            for (part in parts.dropLast(1)) map = map.getOrPut(part) { HashMap<String, Any?>() } as HashMap<String, Any?>
            map[parts.last()] = value
        }
        return node.ifEmpty { null }
    }

    internal fun write(path: String, value: Any?) {
        val due = synchronized(this) {
            leaves.keys.removeIf { related(it, path) }
            put(path, value)
            listeners.filter { related(it.first, path) }.map { it.second to DataSnapshot(read(it.first)) }
        }
        for ((listener, snapshot) in due) onMain { listener.onDataChange(snapshot) }
    }

    internal fun listen(path: String, listener: ValueEventListener, once: Boolean) {
        val snapshot = synchronized(this) {
            if (!once) listeners += path to listener
            DataSnapshot(read(path))
        }
        onMain { listener.onDataChange(snapshot) }
    }

    @Synchronized
    internal fun unlisten(path: String, listener: ValueEventListener) {
        listeners.remove(path to listener)
    }

    private fun put(path: String, value: Any?) {
        if (value is Map<*, *>) value.forEach { (key, child) -> put("$path/$key", child) }
        else if (value != null) leaves[path] = value
    }

    // Two paths are related when one is the other or lies below it.
    private fun related(a: String, b: String) = a == b || a.startsWith("$b/") || b.startsWith("$a/")

    private fun onMain(block: () -> Unit) = Handler(Looper.getMainLooper()).post(block)

    companion object {
        val instance = FirebaseDatabase()
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: String) {
    fun child(pathString: String) = DatabaseReference(database, "$path/$pathString")

    /**
     * Returns nothing here, whereas the Firebase client's setValue returns a Task<Void> that
     * completes once the write is committed.
     */
    fun setValue(value: Any?) = database.write(path, value)

    fun addListenerForSingleValueEvent(listener: ValueEventListener) = database.listen(path, listener, true)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listen(path, listener, false)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) = database.unlisten(path, listener)
}

class DataSnapshot internal constructor(val value: Any?)

class DatabaseError(private val message: String) {
    fun toException() = RuntimeException(message)
}

interface ValueEventListener {
    fun onDataChange(dataSnapshot: DataSnapshot)
    /**
     * This stub never calls onCancelled, whereas the Firebase client calls it when a read is
     * refused, such as by security rules.
     */
    fun onCancelled(databaseError: DatabaseError)
}
