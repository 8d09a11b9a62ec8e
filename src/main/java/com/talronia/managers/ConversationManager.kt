/*
 * Holds one record's fields as mutable, nullable properties that start as null, so an instance can
 * be created empty and filled in later.
 */
package com.talronia.managers

import java.util.Date

/**
 * Every parameter has a default, so a no-argument constructor is also available.
 */
data class ConversationManager(
        var objectId:String?=null,
        var createdAt: Date? = null,
        var updatedAt: Date? = null,
        var aptComplexID: String? = null,
        var isResponse: Boolean? = null,
        var msgContent: String? = null,
        var residentFullName: String? = null,
        var residentProfileImage:String? = null,
        var residentID: String? = null,
        var resident_buildingUnit:String? = null)
