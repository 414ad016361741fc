/*
 * Shows the GirlManager entries as large cards in a single-column staggered list. It follows the
 * same flow as the two-column grid, with a different layout, card type and column count.
 * getBinding checks that both the bg image and the recyclerView exist before it builds the
 * binding, initViews wires the adapter, and onResume refreshes it.
 */
package com.elmelin.chat.gp.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.cyvavia.CyvaViaAdapter
import app.girls.GirlManager
import app.view.binding.RecyclerBinding2
import viewutil.ViewFinder

import com.elmelin.chat.gp.ui.base.FragmentBase
import com.elmelin.chat.gp.ui.girl.CyvaViaFragment

import t.sdk.api.R

class ShowHotFragment : FragmentBase<RecyclerBinding2>() {
    private var adapter: CyvaViaAdapter? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding2 {
        val view = inflater.inflate(R.layout.fragment_show_hot, null, false)
        var id = R.id.bg
        // The bg view must be present for the binding to succeed, even though the binding does not
        // keep it. If it is absent, id still holds R.id.bg and the exception names it.
        if (ViewFinder.findChildViewById(id, view) as AppCompatImageView? != null) {
            id = R.id.recyclerView
            val list = ViewFinder.findChildViewById(id, view) as RecyclerView?
            if (list != null) {
                return RecyclerBinding2(view as ConstraintLayout, list)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initViews() {
        val list = arrayListOf<Pair<View, String>>()
        activity?.let {
            val list1 = GirlManager.instance.getGirls()
            adapter = CyvaViaAdapter(it, list1, CyvaViaFragment.Type.Big, true, list)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        }
    }

    override fun onResume() {
        super.onResume()
        // The adapter is null when initViews ran without an activity, and then nothing is
        // refreshed.
        adapter?.notifyDataSetChanged()
    }
}
