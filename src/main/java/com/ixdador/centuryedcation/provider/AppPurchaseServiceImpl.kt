/*
 * Looks up the currently selected book, stored as JSON in key-value storage, and offers to sell or
 * activate its digital textbook. If the book has digital textbook data, a buy dialog appears whose
 * left button opens an activation dialog and whose right button goes to the payment page. The
 * ARouter @Route annotation registers this provider under a router path, so callers reach it
 * through the AppPurchaseProvider interface.
 */
package com.ixdador.centuryedcation.provider

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixdador.centuryedcation.bean.BookBean
import com.ixdador.centuryedcation.utils.digitalBookToPayPage
import com.ixdador.centuryedcation.utils.showDigitalBookActiveDialog
import com.ixdador.centuryedcation.utils.showDigitalBookBuyDialog
import com.zalrino.core.router.RouterPathConsts
import com.zalrino.core.router.provider.AppPurchaseService
import com.zalrino.core.utils.KVHelper

@Route(path = RouterPathConsts.APP_PURCHASE_ACTION)
class AppPurchaseServiceImpl : AppPurchaseService.AppPurchaseProvider {
    override fun init(context: Context?) {
        //如果需要初始化在此方法里面做
    }

    override fun showDigitalBookBuyDialog(activity: AppCompatActivity, onActiveSuccess:  () -> Unit) {
        // When the key is absent, bookBean stays null and no dialog is shown.
        val _bookInfo = KVHelper.getString("select_book_bean_info")
        var bookBean: BookBean? = null
        if (_bookInfo != null) {
            try {
                bookBean = Gson().fromJson<BookBean>(
                    _bookInfo,
                    object : TypeToken<BookBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        bookBean?.let { bookBean ->
            bookBean.digitalTextbooks?.let {
                // Only the activation path receives onActiveSuccess; the payment button does not
                // report success to the caller.
                activity.showDigitalBookBuyDialog(
                    it,
                    leftButtonCallback = {
                        activity.showDigitalBookActiveDialog(bookBean,onActiveSuccess)
                    },
                    rightButtonCallback = {
                        digitalBookToPayPage(bookBean)
                    }
                )
            }
        }
    }
}
