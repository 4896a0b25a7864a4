/*
 * Builds and shows AlertDialogs on the stored context. It offers error dialogs whose text is
 * picked from the exception type, a plain message dialog, a one-button confirm and a two-button
 * choice. The showError and showMessage variants attach this package's own listeners, while the
 * other variants hand click and cancel handling to the caller.
 */
package com.rentedor.pos.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;

import com.rentedor.pos.R;
import com.rentedor.pos.exception.BaseException;
import com.rentedor.pos.exception.RequestException;
import com.rentedor.pos.exception.ResponseException;

/**
 * 对话框的辅助程序
 */
public final class DialogHelper {
	/**
	 * Every dialog is built on this context, and the error texts come from its string resources.
	 */
	private Context context;

	public DialogHelper(Context context) {
		this.context = context;
	}

	/**
	 * 显示操作错误对话框
	 * 
	 * @param error
	 *            错误信息
	 */
	public final void showError(BaseException error) {
		// First match wins: a ResponseException shows its own message, a RequestException the
		// timeout string, and any other BaseException the no-internet string.
		String message;
		if (error instanceof ResponseException) {
			message = error.getMessage();
		} else if (error instanceof RequestException) {
			message = context.getString(R.string.comm_request_timeout);
		} else {
			message = context.getString(R.string.comm_no_internet);
		}

		// Both the button listener and the cancel listener only dismiss, so the caller gets no
		// callback from this dialog.
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("返回", new ErrorDialogClickListener(this))
				.setOnCancelListener(new ErrorDialogCancelListener(this)).show();
	}

	/**
	 * 显示操作错误对话框
	 * 
	 * @param error
	 *            错误信息
	 * @param btnListener
	 *            操作监听器
	 * @param cancelListener
	 *            取消监听器
	 */
	public final void showErrorWithListeners(BaseException error, OnClickListener btnListener,
			OnCancelListener cancelListener) {
		// Same message choice as showError; only the listeners differ.
		String message;
		if (error instanceof ResponseException) {
			message = error.getMessage();
		} else if (error instanceof RequestException) {
			message = context.getString(R.string.comm_request_timeout);
		} else {
			message = context.getString(R.string.comm_no_internet);
		}

		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("返回", btnListener)
				.setOnCancelListener(cancelListener).show();
	}

	/**
	 * 显示独立消息对话框
	 * 
	 * @param message
	 *            消息内容
	 */
	public final void showMessage(String message) {
		// The button text is fixed to 返回, like the error dialogs; use showConfirm for a custom
		// label.
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("返回", new DismissClickListener(this))
				.setOnCancelListener(new DialogCancelListener(this)).show();
	}

	/**
	 * 通用对话框，当对话框点击确定后事件由上级处理
	 * 
	 * @param message
	 *            消息内容
	 * @param btnName
	 *            按钮名称
	 * @param btnListener
	 *            操作监听器
	 * @param cancelListener
	 *            取消监听器
	 */
	public final void showConfirm(String message, String btnName, OnClickListener btnListener,
			OnCancelListener cancelListener) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(btnName, btnListener)
				.setOnCancelListener(cancelListener).show();
	}

	/**
	 * 生成一个两个选择的对话框
	 * 
	 * @param title
	 *            标题
	 * @param message
	 *            消息
	 * @param positiveName
	 *            肯定按钮名称
	 * @param negativeName
	 *            否定按钮名称
	 * @param positiveListener
	 *            肯定监听器
	 * @param negativeListener
	 *            否定监听器
	 * @param cancelListener
	 *            取消监听器
	 */
	public final void showTwoChoiceDialog(String title, String message, String positiveName, String negativeName,
			OnClickListener positiveListener, OnClickListener negativeListener, OnCancelListener cancelListener) {
		// Title, message and both button labels come from the caller; the cancel listener handles
		// a back-press, which neither button listener sees.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(positiveName,
				positiveListener).setNegativeButton(negativeName, negativeListener).setOnCancelListener(cancelListener)
				.show();
	}
}
