package belvilor.utils;

/**
 * Maps Java locale and encoding names to the server's locale and code-set names and back.
 */
public class Mapping
{
	// Java locale, server locale
	private static final String[][] LOCALES = {
		{ "en_US", "English_UnitedStates" },
		{ "ja_JP", "Japanese_Japan" },
		{ "zh_CN", "Chinese_PRC" },
		{ "zh_TW", "Chinese_Taiwan" },
	};

	// Java encoding, server code set
	private static final String[][] ENCODINGS = {
		{ "UTF-8", "UTF8" },
		{ "UTF8", "UTF8" },
		{ "ISO-8859-1", "Latin1" },
		{ "ISO8859_1", "Latin1" },
		{ "US-ASCII", "Latin1" },
		{ "ASCII", "Latin1" },
		{ "Cp1252", "MS1252" },
		{ "windows-1252", "MS1252" },
		{ "SJIS", "SJIS" },
		{ "Shift_JIS", "SJIS" },
		{ "EUC-JP", "JapanEUC" },
		{ "EUC_JP", "JapanEUC" },
		{ "GB2312", "GB" },
		{ "GBK", "GB" },
		{ "EUC_CN", "GB" },
		{ "Big5", "BIG5" },
	};

	/**
	 * The server's locale for a Java locale such as "ja_JP", or for a bare language such as "en";
	 * null for one it does not know.
	 */
	public String getGlobalCEquivalent(String javaLocale)
	{
		if (javaLocale == null)
			return null;
		for (int i = 0; i < LOCALES.length; i++)
		{
			if (LOCALES[i][0].equals(javaLocale) || LOCALES[i][0].startsWith(javaLocale + "_"))
				return LOCALES[i][1];
		}
		return null;
	}

	/**
	 * The Java locale, with its territory, of a server locale; en_US for one it does not know.
	 */
	public String getJavaEquivalent(String serverLocale)
	{
		for (int i = 0; i < LOCALES.length; i++)
		{
			if (LOCALES[i][1].equals(serverLocale))
				return LOCALES[i][0];
		}
		return LOCALES[0][0];
	}

	/**
	 * The server's code set for a Java encoding name; null if unknown.
	 */
	public String getGCEncodingEquivalent(String javaEncoding)
	{
		for (int i = 0; i < ENCODINGS.length; i++)
		{
			if (ENCODINGS[i][0].equalsIgnoreCase(javaEncoding))
				return ENCODINGS[i][1];
		}
		return null;
	}
}
