/*
 * Data-binding adapters that connect login and registration views to view-model state in two
 * directions. Listener adapters carry user input back out through callbacks or a MutableLiveData:
 * text watchers, check listeners and click toggles. State adapters take bound values and set a
 * view's visibility, text, enabled flag or input type. The state adapters depend only on their
 * current arguments, so binding can run them again on every value change.
 */
package com.dorrilix.module_user.dialog.utils

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.ruffian.library.widget.RTextView
import com.dorrilix.framework.R
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_user.dialog.bean.UserStateBean
import com.dorrilix.module_user.dialog.ui.HelpWebViewActivity

object UserDataBindingUtils {

    @JvmStatic
    @BindingAdapter("smsValidator")
    fun bindSmsValidator(editText: EditText, onValidSms: (Boolean) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Gives true only when the whole text is exactly six ASCII digits, because matches
                // needs a full match. For example "123456" gives true, while "12345", "1234567"
                // and null text give false. The check runs on every keystroke.
                val isChars = s?.matches(Regex("[0-9]{6}")) == true
                onValidSms.invoke(isChars)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    @JvmStatic
    @BindingAdapter("rememberPwdCheck")
    fun rememberPwdCheck(checkBox: CheckBox, onChecked: (Boolean) -> Unit) {
        // setOnCheckedChangeListener replaces any earlier listener, so binding again still leaves
        // one callback. It also fires when the state is changed in code.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            onChecked.invoke(isChecked)
        }
    }

    @JvmStatic
    @BindingAdapter("rememberPrivacyAndPolicyCheck")
    fun rememberPrivacyAndPolicyCheck(checkBox: CheckBox, onChecked: (Boolean) -> Unit) {
        // Same behaviour as rememberPwdCheck, used for the privacy and policy checkbox.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            onChecked.invoke(isChecked)
        }
    }

    @JvmStatic
    @BindingAdapter("passwordShow")
    fun passwordShow(isSelectTextView: RTextView, isSelect: (Boolean) -> Unit) {
        // The selected flag is flipped first and then read back, so the callback receives the
        // state after the click. Starting from unselected, the first click reports true.
        isSelectTextView.clickWithTrigger {
            isSelectTextView.isSelected = !isSelectTextView.isSelected
            isSelect.invoke(isSelectTextView.isSelected)
        }
    }

    @JvmStatic
    @BindingAdapter("emailValidatorTips")
    fun emailValidatorTips(
        textView: TextView,
        emailInput: String
    ) {
        val isValid = emailInput.matches(Regex("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+"))
        Log.i("GGHH>>", "isValid:$isValid")
        if (isValid) {
            textView.visibility = View.GONE
        } else {
            // Empty input counts as invalid but leaves the tip untouched, so clearing the field
            // neither shows an error nor hides one already shown.
            if (emailInput.isNotEmpty()) {
                textView.text = "邮箱格式错误"
                textView.visibility = View.VISIBLE
                textView.setTextColor(textView.context.getColor(R.color.color_FF0000))
            }
        }
    }

    @JvmStatic
    @BindingAdapter("emailValidatorTips2")
    fun emailValidatorTips2(
        textView: TextView,
        statePar: Pair<Boolean, String>,
    ) {
        // first is the validity flag and second is the message shown when invalid. A valid pair
        // hides the view without changing its text.
        val isValid = statePar.first
        if (isValid) {
            textView.visibility = View.GONE
        } else {
            textView.text = statePar.second
            textView.visibility = View.VISIBLE
            textView.setTextColor(textView.context.getColor(R.color.color_FF0000))
        }
    }

    @JvmStatic
    @BindingAdapter("validatorTips")
    fun validatorTips(
        textView: TextView,
        statePar: UserStateBean,
    ) {
        // visible decides the visibility directly. The text is set in both cases, so a hidden view
        // still holds the latest data.
        val isValid = statePar.visible
        if (isValid) {
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
        textView.text = statePar.data
    }


    @JvmStatic
    @BindingAdapter("pwdValidatorTips")
    fun pwdValidatorTips(
        textView: TextView,
        pwd: String
    ) {
    }

    @JvmStatic
    @BindingAdapter("login")
    fun login(
        textView: TextView,
        email: String,
    ) {
        textView.clickWithTrigger {
        }
    }

    @JvmStatic
    @BindingAdapter("bindLoginEnable")
    fun bindLoginEnable(
        view: TextView,
        isEnable: Boolean,
    ) {
        // bindLoginEnable, pwdStateCheck and smsBtnState each copy the bound Boolean straight into
        // isEnabled.
        view.isEnabled = isEnable
    }

    @JvmStatic
    @BindingAdapter("pwdStateCheck")
    fun pwdStateCheck(
        view: TextView,
        isEnable: Boolean,
    ) {
        view.isEnabled = isEnable
    }

    @JvmStatic
    @BindingAdapter("smsState")
    fun smsState(
        view: TextView,
        bean: UserStateBean,
    ) {
        // Same visibility and text rule as validatorTips, applied to the SMS state view.
        if (bean.visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
        view.text = bean.data
    }

    @JvmStatic
    @BindingAdapter("smsBtnState")
    fun smsBtnState(
        view: TextView,
        isEnable: Boolean,
    ) {
        view.isEnabled = isEnable
    }

    /**
     * 是否可见密码
     */
    @JvmStatic
    @BindingAdapter("passwordEditIsVisible")
    fun passwordEditIsVisible(view: EditText, isVisible: Boolean) {
        Log.d("DDDD<", "passwordEditIsVisible")
        // Both variants keep TYPE_CLASS_TEXT, and only the password variation changes, which
        // switches the field between masked and plain text.
        view.inputType = if (isVisible) {
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        // 保持光标位置
        view.setSelection(view.selectionEnd)
    }

    @JvmStatic
    @BindingAdapter("passwordEdit")
    fun passwordEdit(view: EditText, passwordEdit: MutableLiveData<String>) {
        Log.d("DDDDC<", "passwordEdit")
        // 监听 EditText 的文本变化
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要处理
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Writes the full text after every change, including changes made by setText.
            // LiveData.value must be set on the main thread, where text watchers run.
            override fun afterTextChanged(s: Editable?) {
                // 输入完成后，主动写入 MutableLiveData
                passwordEdit.value = s.toString() ?: ""
            }
        })
    }

    @JvmStatic
    @BindingAdapter("jumpToWebView")
    fun jumpToWebView(view: TextView, url: String?) {
        // The view's text is read at click time, not at bind time, so the label shown when tapped
        // is what gets passed on. url may be null.
        view.clickWithTrigger {
            val context = view.context
            HelpWebViewActivity.launch(context, url, view.text.toString(), true)
        }
    }


    @JvmStatic
    @BindingAdapter("loginBtnEmail", "loginBtnPwd")
    fun loginBtn(
        view: TextView,
        loginBtnEmail: String?,
        loginBtnPwd: String?,
    ) {
        // Enabled only when both strings are non-null and non-empty. Whitespace counts as filled,
        // so " " for each field enables the button.
        if (loginBtnEmail.isNullOrEmpty() || loginBtnPwd.isNullOrEmpty()) {
            view.isEnabled = false
        } else {
            view.isEnabled = true
        }
    }

    @JvmStatic
    @BindingAdapter("registerBtnEmail", "registerBtnSmsCode", "registerBtnPassword", "registerBtnPasswordConfirm")
    fun registerBtn(
        view: TextView,
        registerBtnEmail: String?,
        registerBtnSmsCode: String?,
        registerBtnPassword: String?,
        registerBtnPasswordConfirm: String?,
    ) {
        // Only checks that all four fields are non-empty. Here a mismatched password confirmation
        // or a code that is not six digits still enables the button.
        if (registerBtnEmail.isNullOrEmpty() || registerBtnPassword.isNullOrEmpty() || registerBtnPasswordConfirm.isNullOrEmpty() || registerBtnSmsCode.isNullOrEmpty()) {
            view.isEnabled = false
        } else {
            view.isEnabled = true
        }
    }
}
