/*
 * Drives the members search box. The cancel control shows only while the text is non-empty, and
 * after each edit the full current text goes to the fragment's filter.
 */
package com.mirivex.groupchat.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalledor.app.databinding.GroupchatMembersBinding

class SearchTextWatcher(
    private val binding: GroupchatMembersBinding,
    private val fragment: MembersFragment
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Visibility depends only on the new text; start, before and count are not used.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        binding.tvSearchCancel.visibility = if (text != null && text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        val searchS = editable.toString()
        fragment.filterMembers(searchS)
    }
}
