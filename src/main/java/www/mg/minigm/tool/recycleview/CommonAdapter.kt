package www.mg.minigm.tool.recycleview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import www.mg.minigm.base.KtCommonVH
import www.mg.minigm.ext.inflate

/**
 * One row per item of the caller's own list (no copy: the caller changes the list and notifies).
 * Each row is the binding class inflated through its static inflate(inflater, parent, false), and
 * bind(binding, item, position) fills it.
 */
class CommonAdapter<VB : ViewBinding, T>(
    private val context: Context,
    private val clazz: Class<VB>,
    private val list: List<T>,
    private val bind: (VB, T, Int) -> Unit
) : RecyclerView.Adapter<KtCommonVH<VB>>() {

    /**
     * attachToRoot is false because RecyclerView adds the row to parent itself; attaching here
     * would add it twice.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtCommonVH<VB> =
        KtCommonVH(inflate(clazz, LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: KtCommonVH<VB>, position: Int) {
        // position is only valid at bind time; once rows move it is stale, so a click handler that
        // keeps it can act on the wrong item.
        bind(holder.binding, list[position], position)
    }

    override fun getItemCount(): Int = list.size
}
