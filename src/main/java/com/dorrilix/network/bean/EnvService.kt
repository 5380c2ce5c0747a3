/*
 * Pairs a name with an EnvEnum; being a data class, instances compare by value.
 */
package com.dorrilix.network.bean

data class EnvService(val name: String, val env: EnvEnum)
