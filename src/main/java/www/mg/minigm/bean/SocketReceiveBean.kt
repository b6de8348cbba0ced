/*
 * Holds one incoming socket message as a Form subclass, with every field nullable and defaulting
 * to null, so absent keys stay null.
 */
package www.mg.minigm.bean

data class SocketReceiveBean(val type:String?=null
, val coins:String?=null
, val code:Int?=null
, val crash:String?=null
, val symbol:String?=null):Form()
