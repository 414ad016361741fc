/*
 * Lists the entries from GirlManager as small cards in a two-column staggered grid. getBinding
 * builds the binding by hand around the recyclerView child. initViews attaches a CyvaViaAdapter
 * along with an empty list of view/name pairs. onResume rebinds the list each time the fragment
 * comes back to the foreground.
 */
package com.elmelin.chat.gp.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.cyvavia.CyvaViaAdapter
import app.girls.GirlManager
import app.view.binding.RecyclerBinding
import viewutil.ViewFinder

import com.elmelin.chat.gp.ui.base.FragmentBase
import com.elmelin.chat.gp.ui.girl.CyvaViaFragment

import t.sdk.api.R

class ShowAllFragment : FragmentBase<RecyclerBinding>() {
    private var adapter: CyvaViaAdapter? = null

    override fun initViews() {
        val list = arrayListOf<Pair<View, String>>()
        // With no attached activity the adapter is never created, and the null-safe call in
        // onResume then skips the refresh.
        activity?.let {
            val list1 = GirlManager.instance.getGirls()
            adapter = CyvaViaAdapter(it, list1, CyvaViaFragment.Type.Small, true, list)
            binding.list.adapter = adapter
            binding.list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinding every item shows any changes made to the data while the fragment was paused.
        adapter?.notifyDataSetChanged()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding {
        val view = inflater.inflate(R.layout.fragment_show_all, null, false)
        val id = R.id.recyclerView
        val list = ViewFinder.findChildViewById(id, view) as RecyclerView?
        if (list != null) {
            return RecyclerBinding(view as ConstraintLayout, list)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
