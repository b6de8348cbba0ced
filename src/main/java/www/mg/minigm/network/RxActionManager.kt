/*
 * Contract for keeping reactive-streams Subscriptions by tag so that one or all of them can be
 * cancelled.
 */
package www.mg.minigm.network

import org.reactivestreams.Subscription

interface RxActionManager<T> {
    fun add(tag: T, subscription: Subscription)
    fun remove(tag: T)
    fun cancel(tag: T)
    fun cancelAll()
}
