/*
 * Makes onStart a no-op so subclasses need only implement onSuccess and onError.
 */
package com.rentedor.pos.task;

/**
 * 回调适配
 */
public abstract class CallbackAdapter implements Callback {
	@Override
	public void onStart() {
	}
}
