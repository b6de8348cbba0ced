/*
 * Carries a task's name, search word and app URL, each defaulting to empty.
 */
package www.mg.minigm.bean

data class TaskInfoBean (
    var app_url:String= "",
    var name:String = "",
    var search_word:String = "",
)
