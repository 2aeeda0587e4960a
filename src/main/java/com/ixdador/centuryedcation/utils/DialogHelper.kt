/*
 * Shows custom-styled AlertDialogs from an AppCompatActivity only while the activity is at least
 * started, and dismisses them when it is destroyed. Each public extension creates a fresh dialog
 * with the CustomDialog style and launches a coroutine in the activity's lifecycleScope. It then
 * hands the dialog to showDialogInStartedState along with a block that fills in the content
 * through a builder or bind function. showDialogInStartedState owns the shared order of steps:
 * check the state, show on the main thread, size and place the window, run the content block, then
 * register a destroy observer. Most dialogs keep the centered wrap-content defaults; the digital
 * textbook ones pass sizes taken from dimension resources.
 */
package com.ixdador.centuryedcation.utils

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixdador.centuryedcation.R
import com.ixdador.centuryedcation.bean.ActiveBookInfo
import com.ixdador.centuryedcation.bean.BookBean
import com.ixdador.centuryedcation.bean.DigitalTextbook
import com.zalrino.core.entities.UserRole
import com.zalrino.core.utils.KVHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 弹窗封装
 * */

/**
 * 弹窗在Activity生命周期onStart状态下展示
 * ****/

suspend fun showDialogInStartedState(
    activity: AppCompatActivity,
    dialog: AlertDialog,
    gravity: Int = Gravity.CENTER,
    windowWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    windowHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    dialogLogic: suspend () -> Unit
) {
    // Activity销毁时关闭弹窗并移除自身
    val lifecycleObserver =  object : LifecycleEventObserver{
        // The listener is created before the state check but registered only after the dialog is
        // shown, so a dialog that never appears leaves nothing attached to the lifecycle.
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Only ON_DESTROY is handled, so the catch-up events such as ON_CREATE and ON_START
            // that the lifecycle delivers when the observer is added are ignored.
            if(event  == Lifecycle.Event.ON_DESTROY){
                // Dismissing here keeps the dialog window from outliving its activity.
                dialog.dismiss()
                // Removing the observer right away means the lifecycle stops holding references to
                // this dialog and activity once the destroy event has been handled.
                activity.lifecycle.removeObserver(this)
            }
        }
    }

    // Below STARTED, for example while the activity is stopped, the function returns without
    // showing the dialog or calling dialogLogic, so none of the caller's button callbacks can run
    // for this request.
    if(activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
        // Window operations belong on the main thread, and this switch lets the function be called
        // from any dispatcher.
        withContext(Dispatchers.Main){
            // show() runs before the size and gravity changes, so those changes land on a window
            // that the dialog has already set up.
            dialog.show()
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            // The window's existing attributes are edited in place. With the defaults, both width
            // and height stay WRAP_CONTENT. If the dialog has no window, layoutParams is null and
            // the size is left unchanged.
            val layoutParams = dialog.window?.attributes?.also {
                it.width = windowWidth
                it.height = windowHeight
            }

            dialog.window?.run {
                setGravity(gravity)
                // Assigning the attributes back makes the window apply the modified width and
                // height.
                attributes = layoutParams
            }

            // Content is filled only after the dialog is visible. If this block suspends, the
            // destroy observer is registered only after it resumes.
            dialogLogic.invoke()

            activity.lifecycle.addObserver(lifecycleObserver)
        }
    }


}

//角色切换弹窗
fun AppCompatActivity.showIdentityChangeDialog(confirmCallback: () -> Unit = {}) {
    // Each call builds a new dialog, so calling this twice while the first dialog is open stacks
    // two dialogs.
    val dialog = AlertDialog.Builder(this, R.style.CustomDialog).create()
    // Because the coroutine runs in lifecycleScope, it is cancelled when the activity is
    // destroyed, and a dialog that has not been shown yet is then never shown.
    lifecycleScope.launch {
        showDialogInStartedState(this@showIdentityChangeDialog, dialog) {
            IdentityChangeDialogBuilder(this@showIdentityChangeDialog, dialog, confirmCallback).show()
        }
    }
}

/**
 * 通用两个按钮的弹窗
 */
fun AppCompatActivity.showCommonTwoBtnDialog(
    title: String = "",
    content: String = "",
    leftBtnText: String = "取消",
    rightBtnText: String = "确定",
    hideTitle: Boolean = false,
    leftBtnCallback: () -> Unit = {},
    rightBtnCallback: () -> Unit = {}
) {
    val dialog = AlertDialog.Builder(this, R.style.CustomDialog).create()
    lifecycleScope.launch {
        showDialogInStartedState(this@showCommonTwoBtnDialog, dialog) {
            bindCommonTwoBtnDialog(
                this@showCommonTwoBtnDialog, title, hideTitle, content, leftBtnText,
                rightBtnText, dialog, leftBtnCallback, rightBtnCallback
            )
        }
    }
}

/**
 *教材激活弹窗
 * */
fun AppCompatActivity.showActiveBookDialog(
    bookInfo: ActiveBookInfo? = null,
    cancelCallback: () -> Unit = {},
    confirmCallback: () -> Unit = {}
) {
    val dialog = AlertDialog.Builder(this, R.style.CustomDialog).create()
    lifecycleScope.launch {
        showDialogInStartedState(this@showActiveBookDialog, dialog) {
            bindActiveBookDialog(
                this@showActiveBookDialog,
                bookInfo,
                dialog,
                cancelCallback,
                confirmCallback
            )
        }
    }
}

/**
 * 选择角色弹窗
 * */
fun AppCompatActivity.showSelectRoleDialog(
    callback: (role: UserRole) -> Unit = {}
) {
    val dialog = AlertDialog.Builder(this, R.style.CustomDialog).create()
    lifecycleScope.launch {
        showDialogInStartedState(this@showSelectRoleDialog, dialog) {
            fillSelectRoleDialog(this@showSelectRoleDialog, dialog, callback)
        }
    }
}

/**
 * 图片弹窗
 * */
fun AppCompatActivity.showTrainingMaterialImgDialog(url: String?) {
    val dialog = AlertDialog.Builder(this, R.style.CustomDialog).create()
    lifecycleScope.launch {
        showDialogInStartedState(this@showTrainingMaterialImgDialog, dialog) {
            fillTrainingMaterialImgDialog(this@showTrainingMaterialImgDialog, url, dialog)
        }
    }
}

/**
 * 青少年保护弹窗
 * */
fun AppCompatActivity.showTeenagersProtectPlanDialog(
    leftButtonCallback: () -> Unit = {},
    rightButtonCallback: () -> Unit = {}
) {
    // Once the stored flag is true, no dialog is created, and rightButtonCallback runs immediately
    // and synchronously on the calling thread.
    if(KVHelper.getBoolean("teenagers_policy_agree")){
        rightButtonCallback.invoke()
    }else{
        val dialog = AlertDialog.Builder(this, R.style.CustomDialog).create() 
        lifecycleScope.launch {
            showDialogInStartedState(this@showTeenagersProtectPlanDialog, dialog) {
                fillTeenagersProtectPlanDialog(this@showTeenagersProtectPlanDialog, dialog, leftButtonCallback, rightButtonCallback)
            }
        }
    }
}

/**
 * 征求家长意见的弹窗
 * */
fun AppCompatActivity.showAskForGuardianOpinionDialog(
    leftButtonCallback: () -> Unit = {},
    rightButtonCallback: () -> Unit = {}
) {
    val dialog = AlertDialog.Builder(this, R.style.CustomDialog).create()
    lifecycleScope.launch {
        showDialogInStartedState(this@showAskForGuardianOpinionDialog,dialog){
            bindGuardianOpinionDialog(this@showAskForGuardianOpinionDialog, dialog, leftButtonCallback, rightButtonCallback)
        }
    }
}

/**
 * 拒绝政策的提示弹窗
 * */
fun AppCompatActivity.showPolicyRefuseTipsDialog(leftButtonCallback: () -> Unit = {},
                                                 rightButtonCallback: () -> Unit = {}) {
    val dialog = AlertDialog.Builder(this, R.style.CustomDialog).create()
    lifecycleScope.launch {
        showDialogInStartedState(this@showPolicyRefuseTipsDialog,dialog){
            PolicyRefuseTipsDialogBuilder(this@showPolicyRefuseTipsDialog, dialog, leftButtonCallback, rightButtonCallback).show()
        }
    }
}


/**
 * 电子教材弹出购买弹窗
 * */
fun AppCompatActivity.showDigitalBookBuyDialog(digitalTextbooks:List<DigitalTextbook>?,leftButtonCallback: () -> Unit = {},
                                                 rightButtonCallback: () -> Unit = {}) {
    val dialog = AlertDialog.Builder(this, R.style.CustomDialog).create()
    lifecycleScope.launch {
        // Sizes come from dimension resources, and toInt() drops any fraction, so a resolved
        // 280.75 becomes 280.
        val width = this@showDigitalBookBuyDialog.getDimension(R.dimen.dp_280).toInt()
        val height = this@showDigitalBookBuyDialog.getDimension(R.dimen.dp_169).toInt()
        showDialogInStartedState(this@showDigitalBookBuyDialog,dialog,windowWidth=width,windowHeight = height){
            DigitalBookBuyDialogBuilder(this@showDigitalBookBuyDialog,digitalTextbooks, dialog, leftButtonCallback, rightButtonCallback).show()
        }
    }
}

/**
 * 电子教材试用的弹窗window
 * */
fun AppCompatActivity.showDigitalBookTrialUseDialog(leftButtonCallback: () -> Unit = {},
                                               rightButtonCallback: () -> Unit = {}) {
    val dialog = AlertDialog.Builder(this, R.style.CustomDialog).create()
    lifecycleScope.launch {
        // This uses the same width and height resources as the purchase dialog, so the two windows
        // match in size.
        val width = this@showDigitalBookTrialUseDialog.getDimension(R.dimen.dp_280).toInt()
        val height = this@showDigitalBookTrialUseDialog.getDimension(R.dimen.dp_169).toInt()
        showDialogInStartedState(this@showDigitalBookTrialUseDialog,dialog,windowWidth=width,windowHeight = height){
            DigitalBookTrialUseDialogBuilder(this@showDigitalBookTrialUseDialog, dialog, leftButtonCallback, rightButtonCallback).show()
        }
    }
}

/**
 * 激活电子教材的弹窗
 * */
fun AppCompatActivity.showDigitalBookActiveDialog(bookBean: BookBean?,onSuccess:()->Unit = {}) {
    // A null bookBean passes null for the id, name and edition, and the overload below still shows
    // the dialog with those nulls.
    showDigitalBookActiveDialog(bookBean?.bookId,bookBean?.bookName,bookBean?.editionName,onSuccess)
}

/**
 * 激活电子教材的弹窗window
 * */
fun AppCompatActivity.showDigitalBookActiveDialog(bookId:String?,bookName:String?,editionName:String?,onSuccess:()->Unit = {}) {
    val dialog = AlertDialog.Builder(this, R.style.CustomDialog).create()
    lifecycleScope.launch {
        val width = this@showDigitalBookActiveDialog.getDimension(R.dimen.dp_280).toInt()
        // Only the width is fixed here. The height keeps the WRAP_CONTENT default, so the window
        // grows with its content.
        showDialogInStartedState(this@showDigitalBookActiveDialog,dialog,windowWidth=width,){
            showDigitalBookActiveDialogContent(this@showDigitalBookActiveDialog,editionName,bookName, dialog,bookId,onSuccess)
        }
    }
}


/**
 * 激活成功的弹窗
 * */
fun AppCompatActivity.showDigitalBookActiviteSuccessDialog() {
    val dialog = AlertDialog.Builder(this, R.style.CustomDialog).create()
    lifecycleScope.launch {
        // The success dialog uses its own smaller dimension resources for both width and height.
        val width = this@showDigitalBookActiviteSuccessDialog.getDimension(R.dimen.dp_120).toInt()
        val height = this@showDigitalBookActiviteSuccessDialog.getDimension(R.dimen.dp_49).toInt()
        showDialogInStartedState(this@showDigitalBookActiviteSuccessDialog,dialog,windowWidth=width,windowHeight = height){
            showActiviteSuccessDialogContent(this@showDigitalBookActiviteSuccessDialog,dialog)
        }
    }
}
