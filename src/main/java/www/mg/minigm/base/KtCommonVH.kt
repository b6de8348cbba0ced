/*
 * A RecyclerView holder that keeps the ViewBinding its root view came from.
 */
package www.mg.minigm.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class KtCommonVH<T : ViewBinding>(var binding: T) : RecyclerView.ViewHolder(binding.root)
