/*
 * Shared printer constants: UUID strings for a service and its characteristics, page pixel sizes
 * at 200 dpi, a packet send interval, and timeout values in milliseconds.
 */
package com.evvetor.syztattooclassic.bean

const val SERVICE_UUID = "0000ff00-0000-1000-8000-00805f9b34fb"
const val NOTIFY_CHARACTERISTIC_UUID = "0000ff01-0000-1000-8000-00805f9b34fb"
const val WRITE_CHARACTERISTIC_UUID = "0000ff02-0000-1000-8000-00805f9b34fb"
//fc使用
const val NOTIFY_CHARACTERISTIC_UUID_FC = "0000ff03-0000-1000-8000-00805f9b34fb"



// 200dpi下的打印像素
const val WIDTH_210_200DPI = 1616
const val WIDTH_216_200DPI = 1648
const val HEIGHT_297_200DPI = 2300

const val HEIGHT_279_200DPI = 2160

//纹身打印纸像素
const val TATTOO_PAPER_WIDTH = WIDTH_216_200DPI
/**
 * Tattoo paper takes the 216 width but its own height, not HEIGHT_297_200DPI or HEIGHT_279_200DPI.
 */
const val TATTOO_PAPER_HEIGHT = 2384

const val TATTOO_BATTERY_REPORT_INTERVAL = 25000L

//发送纹身图片的包间隔
const val TATTOO_PIC_SEND_INTERVAL = 6L



const val ORDER_RESPONSE_TIMEOUT = 3000L

const val SN_ORDER_RESPONSE_TIMEOUT = 1000L

// 打印结果超时，2分钟
const val ORDER_PRINTING_RESULT_TIMEOUT = 120000L
