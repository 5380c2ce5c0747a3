/*
 * Shared intent keys for passing pictures, plus a record file name.
 */
package com.dorrilix.module_ai.bean

const val INTENT_KEY_CUTOUT_PIC = "INTENT_KEY_CUTOUT_PIC"      //AI抠图，图片key
const val INTENT_KEY_FILTER_PIC = "INTENT_KEY_FILTER_PIC"      //AI滤镜，图片key
const val aiCreationRecordName = "AICreationRecords.txt"       //AI创作记录
