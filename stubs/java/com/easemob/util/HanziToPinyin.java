// Stand-in for the Easemob SDK's HanziToPinyin: spells each character in pinyin (ASCII) with the
// platform's ICU transliterator; other characters stay as they are.
package com.easemob.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

public class HanziToPinyin {
	public static class Token {
		public String target;
	}

	private static final HanziToPinyin instance = new HanziToPinyin();
	private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

	public static HanziToPinyin getInstance() {
		return instance;
	}

	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		for (int i = 0; i < input.length(); i++) {
			Token token = new Token();
			token.target = transliterator.transliterate(input.substring(i, i + 1)).trim();
			tokens.add(token);
		}
		return tokens;
	}
}
