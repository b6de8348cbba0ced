/*
 * An empty event type, which KtBaseFragment subscribes to on EventBus.
 */
package www.mg.minigm.bean

class BlankE
