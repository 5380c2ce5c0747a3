package com.dorrilix.module_editor.api

import com.dorrilix.network.manager.HttpManager

/**
 * @Classname EditorApiManager
 */
object EditorApiManager {
    /**
     * 编辑器接口
     */
    val editorApi: ModuleEditorApi by lazy { HttpManager.create(ModuleEditorApi::class.java) }
}
