/*
 * Adapts a list of group titles and a map from each title to its child strings for an expandable
 * list, inflating R.layout.list_item for both groups and children and writing the text into its
 * listView TextView. Children are found by looking up the group's title in the map, so every title
 * must be a key there.
 */
package com.ixsavo.control.samsung

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import java.util.HashMap

class CustomExpandableListAdapter(private val context: Context, private val titleList: List<String>, private val dataList: HashMap<String, List<String>>) : BaseExpandableListAdapter() {

    /**
     * Example: titles [A, B] with A→[x, y] and B→[z] give getChild(1, 0) = z and
     * getChildrenCount(0) = 2; a title missing from the map throws NullPointerException through
     * !!.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        return dataList[titleList[listPosition]]!![expandedListPosition]
    }

    /**
     * Ids are positions inside one group, so children of different groups share ids; hasStableIds
     * returns false to match.
     */
    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val expandedListText = getChild(listPosition, expandedListPosition) as String
        var finalConvertView = convertView
        if (convertView == null) {
            val layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The dark translucent background is set only when a child row is first inflated, and
            // recycled child views keep it; group rows inflated in getGroupView get no background
            // colour.
            finalConvertView = layoutInflater.inflate(R.layout.list_item, null).also {
                it.setBackgroundColor(Color.parseColor("#66282A30"))
            }
        }

        val expandedListTextView = finalConvertView!!.findViewById<TextView>(R.id.listView)
        expandedListTextView.text = expandedListText
        return finalConvertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        return dataList[titleList[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val listTitle = getGroup(listPosition) as String
        var finalConvertView = convertView
        if (convertView == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            finalConvertView = layoutInflater.inflate(R.layout.list_item, null)
        }
        val listTitleTextView = finalConvertView!!
            .findViewById<TextView>(R.id.listView)
        listTitleTextView.text = listTitle
        return finalConvertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
