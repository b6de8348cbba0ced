/*
 * Holds a mutable msg, msgRes and type, each nullable and null by default, so any of them may be
 * unset.
 */
package www.mg.minigm.bean

data class Status( var msg:String? =null,  var msgRes:Int? =null, var type:Int? = null)
