/*
 * An empty class with no members.
 */
package com.dorrilix.lib_common

class CommoneTest
