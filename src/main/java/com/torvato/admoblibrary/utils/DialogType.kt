/*
 * Defines four fixed constants, normal, error, success and warning, for labelling a dialog's kind.
 */
package com.torvato.admoblibrary.utils

enum class DialogType {
    NORMAL_TYPE, ERROR_TYPE, SUCCESS_TYPE, WARNING_TYPE
}
