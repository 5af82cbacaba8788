package com.ixsavo.control.samsung.fragment

/**
 * Bundle key for the IrModel list, shared by newInstance and onViewCreated.
 */
const val ARG_ITEM_COUNT = "item_count"
