/*
 * Pairs a remote source URL with its corresponding local File.
 */
package com.dorrilix.network.utils

import java.io.File

data class MuFileObject(val originUrl:String, val localFile: File)
