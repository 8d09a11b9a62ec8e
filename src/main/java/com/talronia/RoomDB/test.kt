/*
 * Declares an empty class named test with no fields or methods.
 */
package com.talronia.RoomDB

class test {

}
