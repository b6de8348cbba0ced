/*
 * Serializable dialog settings: a type code, texts, an optional reward, two buttons with resource
 * ids, and a close-button flag.
 */
package www.mg.minigm.bean

data class DialogInfo(//首页弹窗信息
    var type:Int=0,//0:open, 56:close ,1:登入
    var title:String="",
    var message:String="",
    var reward:String?=null,
    var leftBtn:String="",
    var leftBtnRes:Int=0,
    var rightBtnRes:Int=0,
    var rightBtn:String="",
    var isHaveClose:Boolean=true
): Form() {

}
