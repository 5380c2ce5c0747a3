/*
 * Connection rules holding whether printer info is fetched automatically once connected. It
 * defaults to true whether built directly or through Builder.
 */
package com.evvetor.lib_device.connect

data class ConnectRuleConfig(
    //建立连接之后是否自动获取打印机的信息
    val autoGetPrinterInfo: Boolean = true,
) {

    class Builder {

        private var autoGetPrinterInfo = true

        fun setAutoGetPrinterInfo(autoConnect: Boolean): Builder {
            this.autoGetPrinterInfo = autoConnect
            return this
        }

        fun build(): ConnectRuleConfig {
            return ConnectRuleConfig(autoGetPrinterInfo)
        }
    }
}
