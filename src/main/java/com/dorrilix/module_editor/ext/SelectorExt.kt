package com.dorrilix.module_editor.ext

import com.luck.picture.lib.entity.LocalMedia

/**
 * Content URIs are not file paths, so realPath is used. Both branches throw if the path is null.
 */
fun LocalMedia.getResultPath():String=
    if (availablePath.startsWith("content://")){
        realPath!!
    }else{
        availablePath!!
    }
