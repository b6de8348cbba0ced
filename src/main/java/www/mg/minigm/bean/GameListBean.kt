package www.mg.minigm.bean

/**
 * Fields are vals with defaults, so every field is optional when built; play_time and game_reward
 * stay null when absent.
 */
data class GameListBean (
    val hot:Int=0,//'是否热歌,1-是;0-否;',
    val icon:String="",//'图标',
    val id:Int=0,//'id',
    val lable:String="",//'标签',
    val name:String="",// '游戏名字',
    val path:String="",//'路径',
    val sort:Int=0,// '优先级,数字越小，优先级越大',
    val status:Int=0,//'状态，1-开启;0-关闭',
    val play_time:Int?=null,//游戏时间
    val game_reward:Int?=null //游戏奖励开关
)
