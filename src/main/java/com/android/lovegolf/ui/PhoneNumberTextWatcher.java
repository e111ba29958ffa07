/*
 * Formats an EditText into groups of four characters separated by spaces as the user types.
 * beforeTextChanged records the old length and space count, and onTextChanged copies the new text
 * and decides whether to format. afterTextChanged then strips the spaces, reinserts them and moves
 * the cursor past any added spaces.
 */
package com.android.lovegolf.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

class PhoneNumberTextWatcher implements TextWatcher {
	int lastLength;//输入内容前编辑框长度
	int currentLength;//输入后的EditText长度
	boolean formatting;
	int cursor;
	private final EditText editText;
	int spaceCount;//编辑框原有空格数
	private StringBuffer digits;//要显示的数字和空格
	private char[] chars;//格式化后的字符序列
	final BankSmsActivity activity;

	PhoneNumberTextWatcher(BankSmsActivity paramBankSmsActivity, EditText editText) {
		this.activity = paramBankSmsActivity;
		this.editText = editText;
		this.lastLength = 0;
		this.currentLength = 0;
		this.formatting = false;
		this.cursor = 0;
		this.digits = new StringBuffer();
		this.spaceCount = 0;
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		lastLength = arg0.length();
		if (digits.length() > 0)//清空缓存
			digits.delete(0, digits.length());
		spaceCount = 0;
		for (int i = 0; i < arg0.length(); i++)
			if (arg0.charAt(i) == ' ')
				++spaceCount;// 计算原始字符串中的空格个数
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		currentLength = arg0.length();
		digits.append(arg0.toString());// CharSequence->StringBuffer
		// The flag turns off when it is already on because setText in afterTextChanged re-enters
		// this watcher while formatting is true, so the nested pass skips formatting.
		if (currentLength != lastLength && currentLength > (3) && !formatting)
			formatting = true;
		else
			formatting = false;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		int i, idIndex;
		if (formatting) {
			cursor = editText.getSelectionEnd();
			i = 0;
			while (i < digits.length()) {
				if (digits.charAt(i) == ' ')
					digits.deleteCharAt(i);
				else
					i++;
			}

			idIndex = 0;
			// 插入空格
			for (i = 0; i < digits.length(); i++) {
				// Each insert shifts later text, so indexes 4, 9, 14 and 19 give groups of four;
				// for example, 12345 becomes 1234 5.
				if (i == 4 || i == 9 || i == 14 || i == 19) {
					digits.insert(i, ' ');
					++idIndex;
				}
			}
			// Typing the fifth digit into 1234 adds one space where there were none before, so the
			// cursor moves from 5 to 6.
			if (idIndex > spaceCount) {
				cursor += idIndex - spaceCount;
			}

			chars = new char[digits.length()];
			digits.getChars(0, digits.length(), chars, 0);
			String digit = digits.toString();

			// Deleting the 5 from 1234 5 leaves 1234, so the old cursor position of 5 is clamped
			// to the length, 4.
			if (cursor > digit.length())
				cursor = digit.length();
			else if (cursor < 0)
				cursor = 0;

			editText.setText(digit);
			Editable ea = editText.getText();
			Selection.setSelection(ea, cursor);
			formatting = false;
		}
	}
}
