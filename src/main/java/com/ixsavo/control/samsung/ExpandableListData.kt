/*
 * Builds a grouped list of device model labels keyed by brand name, for display as expandable
 * groups. Each call to getData creates the map and every list from scratch, so callers never share
 * state between calls. Every label starts with five spaces. Because the map is a HashMap,
 * iterating over it does not follow the order in which the keys were put in.
 */
package com.ixsavo.control.samsung

import java.util.ArrayList
import java.util.HashMap

object ExpandableListData {

    /**
     * Returns eight keys holding 53 labels in total. One key has a single label, and two keys have
     * twelve labels each. The values are typed as read-only List, but each one is backed by a new
     * ArrayList.
     */
    fun getData(): HashMap<String, List<String>> {
        val expandableListDetail: HashMap<String, List<String>> = HashMap<String, List<String>>()

        // The five leading spaces are part of each label's text, so anything that compares or
        // looks up these strings must include them.
        val samsung: MutableList<String> = ArrayList()
        samsung.add("     Samsung Galaxy Note 3")
        samsung.add("     Samsung Galaxy S4")
        samsung.add("     Samsung Galaxy S4 Mini")
        samsung.add("     Samsung Galaxy Mega")
        samsung.add("     Samsung Galaxy Note 3 Neo")
        samsung.add("     Samsung Galaxy Note 4")
        samsung.add("     Samsung Galaxy S5")
        samsung.add("     Samsung Galaxy S6")
        samsung.add("     Samsung Galaxy S6 Edge")
        samsung.add("     Samsung Galaxy S6 Active")

        val htc: MutableList<String> = ArrayList()
        htc.add("     HTC One M7")
        htc.add("     HTC One Max")
        htc.add("     HTC One M8")
        htc.add("     HTC One M9")
        htc.add("     HTC One M9+")
        htc.add("     HTC One Me")

        val huawei: MutableList<String> = ArrayList()
        huawei.add("     Huawei Honor 6")
        huawei.add("     Huawei Honor 7")
        huawei.add("     Huawei Honor V8")
        huawei.add("     Huawei Honor 8")
        huawei.add("     Huawei P9 Plus")
        huawei.add("     Huawei Honor 6 Plus")

        val xiaomi: MutableList<String> = ArrayList()
        xiaomi.add("     Xiaomi Mi 4")
        xiaomi.add("     Xiaomi Mi 4c")
        xiaomi.add("     Xiaomi Mi 5")
        xiaomi.add("     Xiaomi Redmi Note 2")
        xiaomi.add("     Xiaomi Redmi Note 3")
        xiaomi.add("     Xiaomi Redmi Note 4")
        xiaomi.add("     Xiaomi Redmi 4")
        xiaomi.add("     Xiaomi Redmi 4a")
        xiaomi.add("     Xiaomi Redmi Pro")
        xiaomi.add("     Xiaomi Mi Max")
        xiaomi.add("     Xiaomi Redmi 3S")
        xiaomi.add("     Xiaomi Redmi 3S Prime")
        val sony: MutableList<String> = ArrayList()
        sony.add("     Sony Xperia ZL")

        val oppo: MutableList<String> = ArrayList()
        oppo.add("     Oppo Mirror 3")
        oppo.add("     Oppo Mirror 5")
        val lg: MutableList<String> = ArrayList()
        lg.add("     LG L90")
        lg.add("     LG L90 Dual D410")
        lg.add("     LG Volt")
        lg.add("     LG G Pro 2")
        lg.add("     LG G2 Mini")
        lg.add("     LG G2")
        lg.add("     LG G3")
        lg.add("     LG G4")
        lg.add("     LG G5")
        lg.add("     LG G Flex")
        lg.add("     LG G Flex 2")
        lg.add("     LG G Pro Lite")
        val panasonic: MutableList<String> = ArrayList()
        panasonic.add("     Panasonic P55 Novo")
        panasonic.add("     Panasonic Eluga Note")
        panasonic.add("     Panasonic Euga Arc 2")
        panasonic.add("     Panasonic Eluga Mark 2")

        // A key repeated in these puts would replace the earlier list. Code that looks up a group
        // must use exactly these key strings.
        expandableListDetail["Samsung"] = samsung
        expandableListDetail["HTC"] = htc
        expandableListDetail["Huawei"] = huawei
        expandableListDetail["Xiaomi"] = xiaomi
        expandableListDetail["Sony"] = sony
        expandableListDetail["Oppo"] = oppo
        expandableListDetail["LG"] = lg
        expandableListDetail["Panasonic"] = panasonic


        // Each caller receives a separate map, so changes made to it do not affect what later
        // calls return.
        return expandableListDetail
    }

}
