/*
 * Puts a tag string into a task tag item: the text is shown unchanged, and the background is
 * chosen by an exact match on the tag name.
 */
package www.mg.minigm.main.fragment

import www.mg.minigm.R
import www.mg.minigm.databinding.ItemMainTaskTagBinding

 object TaskTagBinder: (ItemMainTaskTagBinding,String,Int)->Unit {

    override fun invoke(binding: ItemMainTaskTagBinding, data:String, position: Int) {
        // Matching is case-sensitive, so "easy" in lower case matches no branch and gets
        // bg_home_tag_06.
        binding.tvItemTag.text = data
        // Each known tag gets its own background; anything else uses the generic one
        when (data) {
            "Easy" -> binding.tvItemTag.setBackgroundResource(R.drawable.bg_home_tag_01)
            "Medium" -> binding.tvItemTag.setBackgroundResource(R.drawable.bg_home_tag_02)
            "Hard" -> binding.tvItemTag.setBackgroundResource(R.drawable.bg_home_tag_03)
            "Prepaid" -> binding.tvItemTag.setBackgroundResource(R.drawable.bg_home_tag_04)
            "Recreation" -> binding.tvItemTag.setBackgroundResource(R.drawable.bg_home_tag_05)
            else -> binding.tvItemTag.setBackgroundResource(R.drawable.bg_home_tag_06)
        }
    }
}
