/*
 * Holds the reward text, the next reward and its time, and a flag, each nullable and defaulting to
 * null.
 */
package www.mg.minigm.bean

data class GameReward(
    val reward:String?=null,
    val next_reward:String?=null,
    val next_time:Int?=null,
    val reward_flag:Int?=null,
)
