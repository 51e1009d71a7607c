/*
 * Binds trouble beans to the platform two-line list item, with code and state on the first line
 * and the description on the second. Each row's click goes to AdapterClickListener, which is given
 * the adapter and that row's bean.
 */
package com.syvilio.tabscanap.adapter.obdgopro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvilio.tabscanap.activity.obdgopro.AdapterClickListener
import com.syvilio.tabscanap.bean.normal.TroubleBean

/**
 * The trouble codes of a diagnosis report; a row opens a web search for its code.
 */
class ProDiagReportTroubleListAdapter(
    val context: Context,
    private val troubles: List<TroubleBean>,
) : RecyclerView.Adapter<ProDiagReportTroubleListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! asserts that the platform two-line layout holds both text views, so a layout
         * without them throws here.
         */
        val code: TextView = view.findViewById<TextView>(android.R.id.text1)!!
        val desc: TextView = view.findViewById<TextView>(android.R.id.text2)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val trouble = troubles[position]
        // Code and state are joined by one space.
        holder.code.text = "${trouble.code} ${trouble.state}"
        holder.desc.text = trouble.desc
        holder.itemView.setOnClickListener(AdapterClickListener(3, this, trouble))
    }

    override fun getItemCount(): Int = troubles.size
}
