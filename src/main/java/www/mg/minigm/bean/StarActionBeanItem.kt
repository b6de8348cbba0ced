/*
 * Pairs a title with its Tasks list, and because both have empty defaults, a no-argument
 * constructor also exists on the JVM.
 */
package www.mg.minigm.bean

data class StarActionBeanItem(var tasks_list:List<Tasks> = listOf(), var title:String= "")
