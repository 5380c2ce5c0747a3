/*
 * A lazily built Room database of downloaded tattoo image records, with suspend wrappers that
 * insert, look up, delete and clear entries by url. Callers must run these from a coroutine.
 */
package com.evvetor.module_tattoo_show.utils

import androidx.room.Room
import com.evvetor.module_tattoo_show.bean.SyzTattooImageDb
import com.evvetor.module_tattoo_show.bean.TattooPicDown
import com.dorrilix.framework.utils.AppGlobels

object SyzTattooDbUtils {
      /**
       * The database is built on first access, and the !! throws if AppGlobels.application is
       * still null at that moment.
       */
      val roomDbManger: SyzTattooImageDb by lazy {
          Room.databaseBuilder(AppGlobels.application!!, SyzTattooImageDb::class.java, "syz_room_tattoo_image_db").build()
      }

      //插入纹身展示下载数据
      suspend fun insertTattooPicDown(tattooPicDown: TattooPicDown) : Long {
          val tattooPicDownByUrl = roomDbManger.tattooImageRecordDao().queryTattooPicDownByUrl(tattooPicDown.url)
          // This keeps one row per url: an existing record for the url is deleted first and the
          // new one inserted, and the Long result of that insert is returned in both branches.
          return if(tattooPicDownByUrl==null){
              roomDbManger.tattooImageRecordDao().insertTattooPicDown(tattooPicDown)
          }else{
              roomDbManger.tattooImageRecordDao().deleteTattooPicDown(tattooPicDown.url)
              roomDbManger.tattooImageRecordDao().insertTattooPicDown(tattooPicDown)
          }
      }


    //查询纹身展示下载数据
      suspend fun queryTattooPicDownByUrl(url :String) : TattooPicDown? {
          return roomDbManger.tattooImageRecordDao().queryTattooPicDownByUrl(url)
      }

     //删除纹身展示下载数据
     suspend fun deleteTattooPicDown(url :String) {
         roomDbManger.tattooImageRecordDao().deleteTattooPicDown(url)
     }

     suspend fun clearAllTattooPicDown(){
         roomDbManger.tattooImageRecordDao().clearAllTattooPicDown()
     }

}
