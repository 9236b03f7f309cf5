/*
 * Declares a singleton object that has no members.
 */
package com.syvetor.answer.util

object SharedHolder {

}
