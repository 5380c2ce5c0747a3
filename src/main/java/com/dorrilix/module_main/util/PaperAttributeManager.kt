/*
 * Keeps, per printer model, the list of supported paper types with their sizes and the last chosen
 * type and size, all stored as JSON in SharedPreferences under keys ending with the model. The
 * lazily created singleton must get init first, because every read uses the lateinit printerModel
 * and init seeds a default choice. The list starts from the model's bundled assets file and can be
 * replaced by a server list in updatePaperAttributeList, which then re-checks the stored choice.
 * setPaperInfo records the user's choice.
 */
package com.dorrilix.module_main.util

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.evvetor.lib_device.bean.PrinterModel
import com.dorrilix.framework.ext.stringToList
import com.dorrilix.module_main.bean.PaperAttribute
import com.dorrilix.module_main.bean.PaperSize

class PaperAttributeManager {

    private val SP_KEY_PAPER_ATTRIBUTE_LIST = "SP_KEY_PAPER_ATTRIBUTE_LIST" + "_1"
    private val SP_KEY_LAST_USE_PAPER_ATTRIBUTE = "SP_KEY_PAPER_ATTRIBUTE" + "_1"
    private val SP_KEY_LAST_USE_PAPER_SIZE = "SP_KEY_PAPER_SIZE" + "_1"

    /**
     * Set by init and setPaperInfo. Its string form is appended to every key, so changing it
     * changes which stored list and choice all reads return. Reading before either call throws.
     */
    private lateinit var printerModel: PrinterModel

    companion object {
        val instance by lazy { Holder.instance }

        /**
         * Gives Java callers a sharedInstance() accessor for the same lazy Holder object.
         */
        @JvmName("sharedInstance")
        fun getInstance(): PaperAttributeManager = instance
    }

    private object Holder {
        val instance = PaperAttributeManager()
    }

    fun init(printerModel: PrinterModel) {
        this.printerModel = printerModel
        val currentPaperAttributeList = getCurrentPaperAttributeList()
        //如果当前没有选择过纸张的属性则设置一个默认的
        val attribute =
            SPUtils.getInstance().getString(SP_KEY_LAST_USE_PAPER_ATTRIBUTE + printerModel, null)
        // Only a missing or empty stored choice triggers the default, so an earlier choice
        // survives a repeated init. An empty list here would throw on index 0.
        if (attribute.isNullOrEmpty()) {
            setPaperInfo(
                printerModel,
                currentPaperAttributeList[0],
                currentPaperAttributeList[0].sizeList[0]
            )
        }
    }

    /**
     * 更新黑标纸列表
     */
    fun updatePaperAttributeList(
        netPaperAttributeList: List<PaperAttribute>,
    ) {
        // The unfiltered list is used so that a type flagged unsupported in assets can still be
        // enabled by the server.
        val defaultPaperAttributeList = getDefaultPaperAttributeList(printerModel, false)
        val tempPaperAttributeList = mutableListOf<PaperAttribute>()
        //获取支持的黑标纸
        netPaperAttributeList.forEach { paperAttribute ->
            defaultPaperAttributeList.find { it.type == paperAttribute.type }?.apply {
                // A match is kept only when the server gives a non-empty size list. That list
                // replaces the bundled sizes on the bundled entry itself and marks it supported.
                // Server types absent from the assets are dropped.
                if (!paperAttribute.sizeList.isNullOrEmpty()) {
                    sizeList = paperAttribute.sizeList
                    isSupport = true
                    tempPaperAttributeList.add(this)
                }
            }
        }
        // When nothing from the server matches, the bundled supported types are stored instead.
        if (tempPaperAttributeList.isEmpty()) {
            tempPaperAttributeList.addAll(defaultPaperAttributeList.filter { it.isSupport })
        }
        SPUtils.getInstance()
            .put(SP_KEY_PAPER_ATTRIBUTE_LIST + printerModel, GsonUtils.toJson(tempPaperAttributeList))

        //当前正在使用的黑标纸
        val currentPaperAttribute = GsonUtils.fromJson(
            SPUtils.getInstance()
                .getString(SP_KEY_LAST_USE_PAPER_ATTRIBUTE + printerModel), PaperAttribute::class.java
        )
        //当前正在使用的纸张
        val currentPaperSize = GsonUtils.fromJson(
            SPUtils.getInstance()
                .getString(SP_KEY_LAST_USE_PAPER_SIZE + printerModel), PaperSize::class.java
        )
        //判断当前的纸张还能否使用
        val findPaperAttribute = tempPaperAttributeList.find { it.type == currentPaperAttribute.type }
        // The previous type is kept when it is still listed, and it is stored again so it carries
        // the new sizes. The previous size is kept by id; otherwise the type's first size is
        // chosen.
        if (findPaperAttribute != null) {
            SPUtils.getInstance()
                .put(
                    SP_KEY_LAST_USE_PAPER_ATTRIBUTE + printerModel,
                    GsonUtils.toJson(findPaperAttribute)
                )
            val paperSize = findPaperAttribute.sizeList.find { it.id == currentPaperSize.id }
            if (paperSize != null) {
                SPUtils.getInstance().put(SP_KEY_LAST_USE_PAPER_SIZE + printerModel, GsonUtils.toJson(paperSize))
            } else {
                SPUtils.getInstance()
                    .put(
                        SP_KEY_LAST_USE_PAPER_SIZE + printerModel,
                        GsonUtils.toJson(findPaperAttribute.sizeList[0])
                    )
            }
        } else {
            //原来选择的纸张不支持，取支持的第一个纸张参数设置
            SPUtils.getInstance()
                .put(
                    SP_KEY_LAST_USE_PAPER_ATTRIBUTE + printerModel,
                    GsonUtils.toJson(tempPaperAttributeList[0])
                )
            SPUtils.getInstance()
                .put(
                    SP_KEY_LAST_USE_PAPER_SIZE + printerModel,
                    GsonUtils.toJson(tempPaperAttributeList[0].sizeList[0])
                )
        }
    }

    /**
     * 获取当前支持的黑标纸 列表
     */
    fun getCurrentPaperAttributeList(): MutableList<PaperAttribute> {
        var currentPaperAttributeList =
            SPUtils.getInstance().getString(SP_KEY_PAPER_ATTRIBUTE_LIST + printerModel, null)
        // The first read for a model seeds the store with the bundled supported types. Each call
        // deserializes a new list, so changing the returned list does not change what is stored.
        if (currentPaperAttributeList.isNullOrEmpty()) {
            currentPaperAttributeList =
                GsonUtils.toJson(getDefaultPaperAttributeList(printerModel, true))
            SPUtils.getInstance().put(SP_KEY_PAPER_ATTRIBUTE_LIST + printerModel, currentPaperAttributeList)
        }
        return GsonUtils.fromJson<List<PaperAttribute>>(
            currentPaperAttributeList,
            GsonUtils.getListType(PaperAttribute::class.java)
        ).toMutableList()
    }

    /**
     * 存储选择的黑标纸
     */
    fun setPaperInfo(
        printerModel: PrinterModel,
        paperAttribute: PaperAttribute,
        paperSize: PaperSize
    ) {
        // Also switches the current model, so later reads use this model's keys.
        this.printerModel = printerModel
        SPUtils.getInstance().put(SP_KEY_LAST_USE_PAPER_ATTRIBUTE + printerModel, GsonUtils.toJson(paperAttribute))
        SPUtils.getInstance().put(SP_KEY_LAST_USE_PAPER_SIZE + printerModel, GsonUtils.toJson(paperSize))
    }

    /** The current model's paper of this type, when it offers this size; else null. */
    fun getBean(paperAttribute: PaperAttribute, paperSize: PaperSize): PaperAttribute? =
        getCurrentPaperAttributeList().find { attr ->
            attr.type == paperAttribute.type && attr.sizeList.any { it.id == paperSize.id }
        }

    /**
     * 获取上次使用的黑标纸
     */
    fun getPaperAttribute(): PaperAttribute = GsonUtils.fromJson(
        SPUtils.getInstance().getString(SP_KEY_LAST_USE_PAPER_ATTRIBUTE + printerModel),
        PaperAttribute::class.java
    )

    /**
     * 获取上次使用的纸张
     */
    fun getPaperSize(): PaperSize = GsonUtils.fromJson(
        SPUtils.getInstance().getString(SP_KEY_LAST_USE_PAPER_SIZE + printerModel),
        PaperSize::class.java
    )

    /**
     * 获取内置配置黑标纸
     * 读取 assets 中以打印机型号命名的 json 配置，读取失败时使用 ITP06.json
     */
    private fun getDefaultPaperAttributeList(printerModel: PrinterModel,isOnlySupport:Boolean): List<PaperAttribute> {
        // Any failure reading or parsing the model's own file, including a null result caught by
        // !!, falls back to ITP06.json. A failure there is not caught and reaches the caller.
        val result =
            runCatching {
                ResourceUtils.readAssets2String("${printerModel.modelString}.json")
                    .stringToList(PaperAttribute::class.java)!!
            }.getOrElse {
                ResourceUtils.readAssets2String("ITP06.json").stringToList(PaperAttribute::class.java)!!
            }
        // True keeps only isSupport entries, as used when seeding the store; false returns
        // everything for merging with the server list.
        return if (isOnlySupport){
            result.filter { it.isSupport }.toMutableList()
        }else{
            result
        }
    }
}
