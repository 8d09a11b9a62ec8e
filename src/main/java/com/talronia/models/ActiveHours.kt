/*
 * Mutable record of two strings and a flag, all null by default.
 */
package com.talronia.models

data class ActiveHours(
        var from: String? = null,
        var to: String? = null,
        var isOpen: Boolean? = null)
