/*
 * One class plays one of three roles fixed by its constructor, and the role decides which casts of
 * the two shared fields are valid. Role 1 tracks requests in a weakly held set plus a strongly
 * held pending set, and it clears any request it removes. Role 2 hands runnables straight to an
 * executor, or holds them in a deque while the queueing flag is set until stopQueuing drains them
 * in order. Role 0 builds the registry on each get call and uses the boolean field as a re-entry
 * guard.
 */
package com.bumptech.glide

import android.os.Trace
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.module.GlideModule
import com.bumptech.glide.request.Request
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueue
import java.util.AbstractCollection
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap
import java.util.concurrent.Executor

/**
 * Serves three roles, picked by [role]: 0 builds the registry on demand,
 * 1 tracks requests, 2 queues runnables for an executor.
 */
class hct00i0000I00_2 : GlideSupplier<Any?>, ThreadHandoffProducerQueue {
    // Executor (2), tracked requests (1) or the Glide instance (0)
    @JvmField
    val hct000i00000I0: Any?
    // Queued runnables (2), pending requests (1) or the registered modules (0)
    @JvmField
    val hct000i00000I: AbstractCollection<*>?
    @JvmField
    val role: Int
    // Queueing (2), paused (1) or initializing the registry (0)
    @JvmField
    var hct000i00000iI = false
    // The annotated app module passed to the registry (0)
    private var appGlideModule: AppGlideModule? = null

    constructor() {
        role = 1
        // Backed by a WeakHashMap, so tracking a request here does not keep it reachable once
        // callers drop it.
        hct000i00000I0 = Collections.newSetFromMap<Request>(WeakHashMap())
        // Pending requests stay strongly held until they are removed.
        hct000i00000I = HashSet<Request>()
    }

    constructor(executor: Executor) {
        role = 2
        this.hct000i00000I0 = executor
        // First-in, first-out buffer that is filled only while queueing is on.
        hct000i00000I = ArrayDeque<Runnable>()
    }

    constructor(
        registry: Glide?,
        registeredModules: ArrayList<*>?,
        annotationModule: AppGlideModule?
    ) {
        role = 0
        this.hct000i00000I0 = registry
        this.hct000i00000I = registeredModules
        this.appGlideModule = annotationModule
    }

    /**
     * Only valid for role 1, because any other role fails the casts below.
     */
    fun clearAndRemove(request: Request?): Boolean {
        // Null counts as handled and touches neither set.
        if (request == null) return true

        // Both removals run before the OR, so a request is taken out of both sets even when the
        // first set already held it.
        val removed = (hct000i00000I0 as MutableSet<Request>).remove(request)
        val removedFromPending = (hct000i00000I as HashSet<Request>).remove(request)
        val isOwned = removedFromPending || removed
        if (isOwned) {
            request.clear()
        }
        return isOwned
    }

    @Synchronized
    override fun addToQueueOrExecute(runnable: Runnable) {
        // Runs under the instance lock, so the flag cannot change between the check and the add.
        if (hct000i00000iI) (hct000i00000I as ArrayDeque<Runnable>).add(runnable)
        else (hct000i00000I0 as Executor).execute(runnable)
    }

    @Synchronized
    override fun startQueueing() {
        hct000i00000iI = true
    }

    @Synchronized
    override fun stopQueuing() {
        hct000i00000iI = false
        val queue = hct000i00000I as ArrayDeque<Runnable>
        // pop takes from the head, so runnables run in the order they were added, and the held
        // lock keeps new ones from slipping in mid-drain.
        while (!queue.isEmpty()) {
            val runnable = queue.pop()
            (hct000i00000I0 as Executor).execute(runnable)
        }
        queue.clear()
    }

    @Synchronized
    override fun isQueueing(): Boolean {
        return hct000i00000iI
    }

    @Synchronized
    override fun remove(runnable: Runnable) {
        (hct000i00000I as ArrayDeque<Runnable>).remove(runnable)
    }

    override fun get(): Any? {
        // The flag is true only while one build is running, so a nested get during that build
        // reaches this check.
        if (hct000i00000iI) throw IllegalStateException(
            ("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, "
                    + "Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        )
        Trace.beginSection("Glide registry")
        hct000i00000iI = true
        try {
            return RegistryFactory.createAndInitRegistry(hct000i00000I0 as Glide, hct000i00000I as List<GlideModule>, appGlideModule)
        } finally {
            // Reset in finally, so a failed build does not leave later calls stuck on the
            // recursion error.
            hct000i00000iI = false
            Trace.endSection()
        }
    }

    override fun toString(): String {
        return when (role) {
            1 -> {
                // For example, three tracked requests while not paused produce the suffix
                // {numRequests=3, isPaused=false}.
                super.toString() + "{numRequests=" + (hct000i00000I0 as Set<*>).size + ", isPaused=" + hct000i00000iI + "}"
            }
            else -> {
                super.toString()
            }
        }
    }
}
