/*
 * Shows a list of Members with a checkbox each and keeps the selection on the Members objects
 * themselves, in their selected field (1 selected, 0 not). Checkbox taps flip that field and
 * report the position to mListener. Taps on the row go to the lambda set through onItemClicked.
 * getSelectedMembers and getSelectedMembersIds read the field back from values. selectAll writes
 * it over valuesFiltered, which starts as the same list, then redraws every row.
 */
package com.mirivex.groupchat.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirivex.groupchat.mvp.data.GroupMember
import com.mirivex.groupchat.mvp.data.Members
import com.mirivex.groupchat.utilities.Constants
import com.mirivex.groupchat.utilities.ImageUtils
import com.zalledor.app.databinding.LayoutMemberInviteItemBinding
import timber.log.Timber

class BlockedMemberAdapter(
    val mListener: OnMemberSelectedListener?=null,
    val groupMember: GroupMember,
    val values: List<Members>? = null) : RecyclerView.Adapter<BlockedMemberAdapter.ViewHolder>() {

    private var onItemClickListener: ((Members) -> Unit)? = null
    /**
     * Starts as the same list reference as values, so selectAll changes the very Members objects
     * that the getters read.
     */
    private var valuesFiltered: List<Members>? = values

    inner class ViewHolder(val binding: LayoutMemberInviteItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(member: Members?) {
            val memberName:String = "${member?.firstName} ${member?.lastName}"
            binding.tvValue.setText(memberName)
            ImageUtils.loadCircleProfileImage(
                binding.ivIcon,
                member!!.getmPhoto(),
                member.firstName,
                member.lastName,
                member.userId,
                Constants.minProfile
            )
            // Any nonzero selected value shows as checked, but the click handler treats only 1 as
            // selected, so a value of 2 becomes 0 on the first tap.
            binding.checkbox.isChecked = member.selected != 0

            binding.layoutMembersInvite.setOnClickListener {
                onItemClickListener?.invoke(member)
            }
            binding.checkbox.setOnClickListener {
              // Read when the tap happens rather than at bind time, so it reflects the row's
              // current place in the adapter.
              val pos = bindingAdapterPosition
                // The checkbox and the model field are set together, and the model value then
                // drives the isSelected flag sent to the listener.
                if(member.selected == 1) {
                    binding.checkbox.isChecked = false
                    member.selected = 0
                } else {
                    binding.checkbox.isChecked = true
                    member.selected = 1
                }
                mListener?.onMemberSelected(pos,member.selected==1)
            }
            Timber.d("created item :%s",memberName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutMemberInviteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return values?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values?.get(position)
        holder.bind(item)
    }

    fun getSelectedMembers(): List<Members> {
      var selectedMembers: MutableList<Members> = mutableListOf<Members>()
        // Requires values to be non-null. An empty list gives the empty range 0..-1 and so an
        // empty result, and the order follows values.
        for (index in 0..values!!.size-1) {
          if(values!![index].selected==1) {
              selectedMembers.add(values!![index])
          }
        }
        return selectedMembers
    }

    fun getSelectedMembersIds(): List<String> {
        var selectedMembers: MutableList<String> = mutableListOf<String>()
        for (index in 0..values!!.size-1) {
            if(values!![index].selected==1) {
                selectedMembers.add(values!![index].userId)
            }
        }
        return selectedMembers
    }
    interface OnMemberSelectedListener {
        fun onMemberSelected(
            pos: Int,
            isSelected: Boolean
        )
    }
    fun selectAll(select:Boolean) {
        for( member in valuesFiltered!!) {
            member.selected = if(select) 1 else 0
        }
        // Every row is rebound because any row's checkbox may have changed.
        notifyDataSetChanged()
    }

    fun onItemClicked(listener: (Members) -> Unit) {
        onItemClickListener = listener
    }

}
