package www.mg.minigm.main.fragment.player

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Serves ViewPager2 pages from fragment instances added through addFragment, one page per entry in
 * insertion order.
 */
class ViewPagerFragmentStateAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    var mDataList: MutableList<Fragment> = ArrayList()

    fun addFragment(fragment: Fragment) {
        mDataList.add(fragment)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than building a new one, and position must be below
        // mDataList.size.
        return mDataList[position]
    }

}
