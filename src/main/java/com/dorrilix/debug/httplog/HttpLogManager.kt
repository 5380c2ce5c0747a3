/*
 * Keeps a rolling HTTP log as one JSON array string in shared preferences, under the key
 * HttpCacheBean().TAG, and reads and rewrites the whole list on each call. Saving appends an entry
 * and trims the list to the newest 100. Reading returns the entries newest first, optionally
 * filtered by a keyword matched against each URL's path. Clearing blanks the stored string and
 * records the given flag under CLEARHTTPLIST.
 */
package com.dorrilix.debug.httplog

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder

object HttpLogManager {
    const val CLEARHTTPLIST = "clearhttpList"
    fun saveLogBean(bean: HttpCacheBean) {
        var saveLists: MutableList<HttpCacheBean>
        saveLists = ArrayList<HttpCacheBean>()
        // An empty stored string, from never saving or after clearing, skips parsing and leaves
        // the list empty.
        val lists: String = SPUtils.getInstance().getString(HttpCacheBean().TAG)
        if (lists.isNotEmpty()) {
            saveLists = GsonUtils.fromJson(
                lists,
                object : TypeToken<ArrayList<HttpCacheBean>>() {}.type
            )
        }
        saveLists.add(bean)
        // keep only the latest 100 entries
        if (saveLists.isNotEmpty() && saveLists.size > 100) {
            // With 101 entries, for example, this takes subList(1, 101), so the single oldest
            // entry is dropped.
            saveLists = saveLists.subList(saveLists.size - 100, saveLists.size)
        }
        val json: String = GsonUtils.toJson(
            saveLists,
            object : TypeToken<ArrayList<HttpCacheBean>>() {}.type
        )
        if (json.isNotEmpty()) {
            SPUtils.getInstance().put(HttpCacheBean().TAG, json)
        }
    }

    fun getLogLists(keyWords: String?): MutableList<HttpCacheBean> {
        var httpbean: MutableList<HttpCacheBean> = mutableListOf()
        val lists: String = SPUtils.getInstance().getString(HttpCacheBean().TAG)
        Log.i("ljc", "getLogLists:$lists")
        if (lists.isNotEmpty()) {
            httpbean = GsonUtils.fromJson(
                lists,
                object : TypeToken<ArrayList<HttpCacheBean>>() {}.type
            )
        }
        if (!keyWords.isNullOrEmpty()) {
            var saveBeans = mutableListOf<HttpCacheBean>()
            if (httpbean.isNotEmpty()) {
                httpbean.forEach {
                    if (!it.url.isNullOrEmpty()) {
                        try {
                            // A URL that fails to decode or parse is skipped by the empty catch
                            // blocks below, so it cannot abort the filter.
                            val decodeUrl = URLDecoder.decode(it.url)
                            val url = URL(decodeUrl)
                            val host = url.path
                            if (host.contains(keyWords)) {
                                saveBeans.add(it)
                            }
                        }catch (e:MalformedURLException){ }catch (e:IllegalArgumentException){ }
                    }
                }
            }
            // Entries are stored oldest first, so both branches reverse the list to put the newest
            // on top.
            saveBeans.reverse()
            httpbean = saveBeans
        }else{
            httpbean.reverse()
        }
        return httpbean
    }

    fun clearLogLists(isClear: Boolean) {
        SPUtils.getInstance().put(CLEARHTTPLIST,isClear)
        SPUtils.getInstance().put(HttpCacheBean().TAG,"")
    }
}
