/*
 * Handler that marks the first home task to show its hand hint, redraws the home list and scrolls
 * the scroll view back to the top.
 */
package www.mg.minigm.main.fragment

import android.widget.LinearLayout
import www.mg.minigm.databinding.FgMainBinding

 class ShowFirstTaskHand(private val owner: MainFragment,private val binding:FgMainBinding):(LinearLayout)->Unit {

    override fun invoke(p1: LinearLayout) {
        // With no tasks nothing happens.
        if (owner.tasks.size > 0) {
            owner.tasks[0].showHand = true
            binding.rvHome.adapter?.notifyDataSetChanged()
            binding.nsv.scrollTo(0, 0)
        }
    }
}
