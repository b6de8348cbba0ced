/*
 * Gives a mutable ArrayList of StarActionBeanItem its own type name without adding any members.
 */
package www.mg.minigm.bean

class StarActionBean : java.util.ArrayList<StarActionBeanItem>(){
}
